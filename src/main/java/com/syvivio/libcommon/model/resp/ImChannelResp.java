package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString here; the only payload is the nested
 * DAC record.
 */
@Data
public class ImChannelResp {

    /**
     * Package-private with no initializer, so it stays null until set through the generated
     * setter.
     */
    DacBean dac;
    @NoArgsConstructor
    @Data
    public static class DacBean {
        /**
         * creater : 0x0000...0000
         * dacName : 随机DAC名字
         * avatar : https://xx.xx.xx
         * dacProfile : 余额变化了
         * decimal : 18
         * symbolName : ERC550
         * symbol : ERC550
         * tokenIcon : https://xx.xx.xx
         * imBridge : 0x0000...0000
         * stake : 原生币
         * mode : 0
         * total : 0
         * circulation : 10000
         * configData : 0
         * dacId : 2
         * treasury : 0x0000...0000
         * chainManger : 0x0000...0000
         * pairToken : 0x0000...0000
         * status : 0
         * createdAt : 1672124222
         * communityAssets : 0
         * isMember : 1
         * imChannels : [string]
         * managers : []
         * authority : [{"authorityName":"string","flag":true,"data":"string","description":"string"}]
         * assign : [{"user":"string","quantity":"string","amount":"string","percent":0,"info":"string"}]
         */
        /**
         * 操作人
         */
        private String creater;
        /**
         * dac name
         */
        private String dacName;
        /**
         * dac头像
         */
        private String avatar;
        /**
         * DAC描述
         */
        private String dacProfile;
        /**
         * 代币小数位数
         */
        private Integer decimal;
        /**
         * 代币名称
         */
        private String symbolName;
        /**
         * 代币符号
         */
        private String symbol;
        /**
         * 代币图片
         */
        private String tokenIcon;
        /**
         * 跨链钱包
         */
        private String imBridge;
        /**
         * stake地址
         */
        private String stake;
        /**
         * DAC模式：0社区、1投资
         */
        private String mode;
        /**
         * 代币 发行量
         */
        private String total;
        /**
         * 流通量
         * */
        private String circulation;
        /**
         * DAC网站内容hash值
         */
        private String configData;
        /**
         * dac id
         */
        private String dacId;
        /**
         * 财库 地址
         */
        private String treasury;
        /**
         * 管理 地址
         */
        private String chainManger;
        /**
         * 配对代币 地址
         */
        private String pairToken;
        /**
         * 状态
         */
        private Integer status;
        /**
         * 创建时间戳
         */
        private String createdAt;
        /**
         * 社区资产
         * */
        private String communityAssets;
        /** 是否是群成员
         * */
        private Integer isMember;
        /**
         * DAC绑定的 IM群ID 数组
         */
        private List<String> imChannels;
        /**
         * The element type is left open and the sample above only shows an empty list, so callers
         * must cast elements themselves.
         */
        private List<?> managers;
        /**
         * Dac对用户的权力
         * */
        private List<AuthorityBean> authority;
        /**
         * 用户作为经理人分配了多少货币
         */
        private List<AssignBean> assign;

        /**
         * One entry of the authority list; Lombok supplies a no-args constructor and setters, so
         * an entry can start empty and be filled field by field.
         */
        @NoArgsConstructor
        @Data
        public static class AuthorityBean {
            /**
             * authorityName : string
             * flag : true
             * data : string
             * description : string
             */

            private String authorityName;
            /**
             * A boxed Boolean, so an absent flag reads as null, and unboxing it into a boolean
             * would throw.
             */
            private Boolean flag;
            private String data;
            private String description;
        }

        @NoArgsConstructor
        @Data
        public static class AssignBean {
            /**
             * user : string
             * quantity : string
             * amount : string
             * percent : 0
             * info : string
             */

            private String user;
            /**
             * Quantity and amount are strings rather than numbers, so any arithmetic on them needs
             * an explicit parse.
             */
            private String quantity;
            private String amount;
            /**
             * Boxed like flag, so a missing percent is null rather than 0.
             */
            private Integer percent;
            private String info;
        }
    }
}
