/*
 * Shared app-wide values: a face-check retry limit, request and result codes, a text-line limit, a
 * fixed reward label, a delay, short path names, sign-in state strings and storage settings. All
 * are compile-time constants copied into the code that uses them.
 */
package com.syvivio.libcommon.constant;

/**
 * 通用常量
 */
public class Constants {

    public static final int MAX_FACE_RETRY_NUN = 3;// 人脸识别最大重试次数

    public static final String WEBVIEW_TITLE = "\u4e00\u5c9b";
    /**
     * A request code comes back with its result, so codes must differ among the requests one
     * screen sends. This 200 equals ExtraConstant.REQUESTCODE_200.
     */
    public static final int REQUEST_SELECT_IMG_CODE = 200;//选择图片
    public static final int SELECT_DAC_RESULT_CODE = 220;//选择组织
    public static final int REQUEST_CAMERA_CODE = 201;//相机
    public static final int MAX_CONTENT_LINES = 5;//最大文本行数

    public static final String TASK_REWARD = "任务奖励";//奖励

    public static final int PROPOSAL_TIME_DELAY = 2000;//延迟时间

    public static class Path {
        public static final String IMG = "img";
        public static final String VIDEO = "video";
        public static final String LOG = "log";
        public static final String PDF = "pdf";
        /**
         * A Java identifier cannot begin with a digit, so this field name is D3 while its value
         * begins with the digit.
         */
        public static final String D3 = "3d";
    }

    public static class WeiXin {
        public static final String STATE_LOGIN = "wechat_sdk_login";
        public static final String STATE_BIND = "wechat_sdk_bind";
        public static final String SCOPE_LOGIN = "snsapi_userinfo";
    }

    //S3 Identity pool ID
    public static final String COGNITO_POOL_ID = "identity pool ID";
    //Bucket Region
    public static final String BUCKET_REGION = "BUCKET_REGION ";
    //S3 Bucket name
    public static final String BUCKET_NAME = "BUCKET_NAME ";
    public static final String COGNITO_POOL_REGION = "POOL_REGION";

}
