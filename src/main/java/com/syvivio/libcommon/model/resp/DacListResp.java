/*
 * Plain data holder for one list entry of a response; Lombok generates its getters, setters,
 * equals, hashCode, toString, builder and constructors, and the two nested classes describe its
 * authority and assign entries.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The builder needs the all-args constructor, because a declared no-args constructor stops Lombok
 * from creating the one the builder calls.
 */
@Data
@Builder

@NoArgsConstructor
@AllArgsConstructor
public class DacListResp {

    private String creater;
    private String dacName;
    private String avatar;
    private String dacProfile;
    private Integer decimal;
    private String symbolName;
    private String symbol;
    private String tokenIcon;
    private String imBridge;
    private String stake;
    private String mode;
    /**
     * Amounts are kept as strings, so nothing is rounded or overflows here.
     */
    private String total;
    private String circulation;
    private String configData;
    private String dacId;
    private String treasury;
    private String chainManger;
    private String pairToken;
    private Integer status;
    private String createdAt;
    private String communityAssets;
    private List<String> imChannels;
    /**
     * With a wildcard element type, callers can read managers only as Object.
     */
    private List<?> managers;
    private List<AuthorityBean> authority;
    private List<AssignBean> assign;



    /**
     * Without a builder or all-args constructor, instances are made empty and filled through
     * setters.
     */
    @NoArgsConstructor
    @Data
    @ToString
    public static class AuthorityBean {

        private String authorityName;
        private Boolean flag;
        private String data;
        private String description;
    }

    @NoArgsConstructor
    @Data
    @ToString
    public static class AssignBean {

        /**
         * 用户名
         */
        private String user;
        /**
         * 百分比
         */
        private String quantity;
        /**
         * 分配数量
         */
        private String amount;
        /**
         * 百分比
         */
        private Integer percent;
        /**
         * 分配描述
         */
        private String info;
    }
}
