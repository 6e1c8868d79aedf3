/*
 * Static accessors over one SharedPreferences file for the login session, the cached user profile
 * and a few flags; each call fetches the store through sp(), and the profile is kept as a Gson
 * JSON string.
 */
package com.syvivio.libcommon.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.syvivio.libcommon.constant.SPConstants;
import com.syvivio.libcommon.model.resp.AccountProfileResp;

/**
 * 本地存储（SharedPreferences 文件 SPConstants.PREFERENCE_NAME）
 */
public class SpUtils {

    private static SPUtils sp() {
        return SPUtils.getInstance(SPConstants.PREFERENCE_NAME);
    }

    public static String getName() {
        return sp().getString(SPConstants.USER_ID);
    }

    public static void putName(String name) {
        sp().put(SPConstants.USER_ID, name);
    }

    public static String getToken() {
        return sp().getString(SPConstants.TOKEN);
    }

    public static void putToken(String token) {
        sp().put(SPConstants.TOKEN, token);
    }

    public static String getImToken() {
        return sp().getString(SPConstants.IMTOKEN);
    }

    public static void putImToken(String imToken) {
        sp().put(SPConstants.IMTOKEN, imToken);
    }

    public static boolean isLogin() {
        // An absent key reads as false.
        return sp().getBoolean(SPConstants.IS_LOGIN);
    }

    public static void setLogin(boolean login) {
        sp().put(SPConstants.IS_LOGIN, login);
    }

    /**
     * 未保存过时返回空对象，不返回null
     */
    public static AccountProfileResp getUserInfo() {
        // With null as the default, an absent key reaches Gson as null, and fromJson(null) returns
        // null, which becomes a new empty object.
        AccountProfileResp info = new Gson().fromJson(sp().getString(SPConstants.USERINFO, null), AccountProfileResp.class);
        return info == null ? new AccountProfileResp() : info;
    }

    public static void putUserInfo(AccountProfileResp userInfo) {
        // Writes the whole object as JSON; fields missing from an older stored string keep their
        // defaults when getUserInfo reads it.
        sp().put(SPConstants.USERINFO, new Gson().toJson(userInfo));
    }

    public static void putAgreeUpdate(String versionName) {
        sp().put(SPConstants.UPDATE, versionName);
    }

    public static String getAgreeUpdate() {
        return sp().getString(SPConstants.UPDATE);
    }

    public static int getAllowShortProposalTerms() {
        return sp().getInt(SPConstants.ALLOW_SHORT_PROPOSAL_TERMS);
    }

    /**
     * 退出登录时清除会话
     */
    public static void clearSession() {
        // Only session keys go; UPDATE and ALLOW_SHORT_PROPOSAL_TERMS survive logout, and isLogin
        // then reads false.
        sp().remove(SPConstants.TOKEN);
        sp().remove(SPConstants.IMTOKEN);
        sp().remove(SPConstants.IS_LOGIN);
        sp().remove(SPConstants.USER_ID);
        sp().remove(SPConstants.USERINFO);
    }
}
