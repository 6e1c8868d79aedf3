/*
 * Holds a transfer history page: a count, an assets string, and entries describing each transfer's
 * parties, token and amount.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data
public class AccountTransferHistoryResp {

    private Integer count;
    private String assets;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String from;
        private String tokenIcon;
        private String symbol;
        private String quantity;
        private String to;
        /**
         * createAt is the only non-string entry field; as a boxed Long it may be null when absent.
         */
        private Long createAt;
        private String memo;
        private String id;
        private String avatar;
        private String nickName;
        private String transferPath;
    }
}
