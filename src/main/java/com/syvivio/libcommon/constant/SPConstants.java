/*
 * File name and key strings for the app's SharedPreferences store. A stored value is found only by
 * its exact key text, so changing any value here leaves data already saved under the old key
 * unreachable.
 */
package com.syvivio.libcommon.constant;

/**
 * SharedPreferences 键名常量
 */
public class SPConstants {

    public static final String PREFERENCE_NAME = "ONE_DAO";//SP文件名称
    public static final String IS_FIRST = "FIRST";//是否第一次安装
    public static final String TOKEN = "TOKEN";//用户登录Token
    public static final String IS_LOGIN = "IS_LOGIN";//是否已经登录
    public static final String USER_ID = "USER_ID";//用户ID

    public static final String USERINFO = "USERINFO";//用户信息
    public static final String ALLOW_SHORT_PROPOSAL_TERMS = "ALLOW_SHORT_PROPOSAL_TERMS";//短期提案时间限制
    public static final String IMTOKEN = "IMTOKEN";//IM
    public static final String PUSH_TOKEN = "PUSH_TOKEN";//推送token
    public static final String UPDATE = "UPDATE";


}
