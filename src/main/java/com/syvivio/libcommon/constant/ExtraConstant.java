/*
 * Keys and codes passed between screens when one opens another: a request code, extra names for
 * title and type, and share-type numbers.
 */
package com.syvivio.libcommon.constant;

/**
 * 页面跳转参数常量
 */
public class ExtraConstant {
    public static final int REQUESTCODE_200 = 200;

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * Share kinds numbered 1 to 3: card, group and community.
     */
    public class ShareType {
        public static final int SHARE_TYPE_CARD = 1;
        public static final int SHARE_TYPE_GROUP = 2;
        public static final int SHARE_TYPE_DAC = 3;
    }


    public static final String FORWARD_SELECT_DATA ="FORWARD_SELECT_DATA";//  选择转发的数据


}
