/*
 * Holds DAC details as a plain data carrier. Lombok's @Data generates accessors, equals, hashCode
 * and toString for it and for its two nested classes, whose instances are held in the authority
 * and assign lists.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data
public class DacInfoResp {
    /**
     * 已绑定dac列表接口及通过dac地址访问dac信息接口的返回
     */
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
    private String total;
    private String circulation;
    private String configData;
    private String dacId;
    private String treasury;
    private String chainManger;
    private String pairToken;
    private Integer status;
    private Long createdAt;
    private String communityAssets;
    private List<String> imChannels;
    private List<AuthorityBean> authority;
    private List<AssignBean> assign;
    /**
     * Int fields keep the is prefix in their accessors, giving getIsMember and setIsMember. Unlike
     * the Integer fields, they default to 0 rather than null.
     */
    private int isMember;
    private int isCustodian;
    private String communityAmount;
    private String liquidAmount;
    private Integer custodianCount;
    private Integer memberCount;
    private String price;
    /*
    安卓名人堂
     */
    private String androidCelebrity;
    /**
     * 待下线的dac是否将其排除出已绑定的列表
     */
    private boolean isRemoved;

    /**
     * Being static, it can be created without a DacInfoResp instance.
     */
    @Data
    public static class AuthorityBean {
        private String authorityName;
        private Boolean flag;
        private String data;
        private String description;

    }

    @Data
    public static class AssignBean {
        private String user;
        private String quantity;
        private String amount;
        private Integer percent;
        private String info;

    }

    /**
     * dac精选属性
     */
    private String headerBackground;//dac backgound图片
    private String assetsColor;//背景色值
    private boolean isCustom;//是否为自定义选择,true为自定义选择，false为店长选择
    private boolean isPrivate;//是否是需要登录才能访问
}
