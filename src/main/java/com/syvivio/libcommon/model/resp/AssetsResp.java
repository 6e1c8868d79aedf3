/*
 * Carries an asset summary: a count, a text total and one ListBean per token, with Lombok
 * accessors, builder and constructors.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 资产列表
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AssetsResp {
    //资产数量
    private Integer count;
    //资产总额
    private String assets;
    private List<ListBean> list;

    /**
     * name代币名称
     * icon代币图标
     * symbol代币符号
     * amount代币余额
     * assets代币折合人民币
     */
    @Data
    public static class ListBean {
        private String name;
        private String icon;
        private String symbol;
        private String amount;
        private String assets;
    }
}
