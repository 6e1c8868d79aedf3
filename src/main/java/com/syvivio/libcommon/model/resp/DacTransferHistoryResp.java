/*
 * Models a transfer history response: a count plus transfer entries, each naming both sides with
 * avatar and nickname; Lombok generates accessors, equality and toString.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data
public class DacTransferHistoryResp {

    private Integer count;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String from;
        private String tokenIcon;
        private String symbol;
        /**
         * 数量
         */
        private String quantity;
        private String to;
        private Long createAt;
        private String memo;
        private Integer id;
        private String fromAvatar;
        private String toAvatar;
        private String fromNickName;
        private String toNickName;
        private String transferPath;
    }
}
