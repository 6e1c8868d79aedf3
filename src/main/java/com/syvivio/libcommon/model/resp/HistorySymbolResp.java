package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.TokenDetailsInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @类名：HistorySymbolResp
 * @描述：历史通证查看
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class HistorySymbolResp
{
	/**
	 * data
	 */
	private List<TokenDetailsInfo> data;
	/**
	 * count
	 */
	private int count;

}
