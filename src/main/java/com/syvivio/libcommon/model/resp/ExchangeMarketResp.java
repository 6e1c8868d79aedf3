/*
 * Response listing token market entries with a count; each entry is a nested bean of display
 * strings, and Lombok generates accessors for both levels.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data

public class ExchangeMarketResp {

    /**
     * Held separately from the list; nothing here ties it to the list's size.
     */
    private Integer count;
    private List<TokenMarketCapBean> tokenMarketCap;

    @Data
    public static class TokenMarketCapBean {

        private String tokenName;//token名字
        private String tokenSymbol;//token类型
        private String tokenIcon;//token图标
        private String marketCap;//市值
        private String isUp;//是否上涨
        private String change;//涨跌幅
        private String timePeriod;//时间周期
        private String id;
        private String avatar;//头像
        private String tokenHolders;//token持有人数
        private String dacName;//dac名字
        private String dacId;//dac编号
        private String exRatio;
    }
}
