/*
 * Wraps a count with a list of token entries, each entry holding only string fields.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data
public class AccountTokenResp {
    /**
     * Set separately from list, so nothing here ties it to list size.
     */
    private Integer count;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String name;
        private String icon;
        private String symbol;
        private String amount;
        private String totalAssets;
    }
}
