/*
 * Response model for token market data: a count plus a list of per-token entries. Lombok @Data
 * generates accessors, equals, hashCode and toString for both classes.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data
public class ExchangeTokenResp
{
	private Integer count;
	private List<TokenMarketCapBean> tokenMarketCap;

	@Data
	public static class TokenMarketCapBean
	{
		private String tokenName;
		private String tokenSymbol;
		private String tokenIcon;
		private String marketCap;
		/**
		 * isUp is a String rather than a boolean, so its values are whatever text the sender
		 * supplies.
		 */
		private String isUp;
		private String change;
		private String timePeriod;
		private Integer id;
		private String avatar;
		private Integer tokenHolders;
		private String dacName;
		private String dacId;
		private String exRatio;
	}
}
