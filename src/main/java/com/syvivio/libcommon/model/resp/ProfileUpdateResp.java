package com.syvivio.libcommon.model.resp;

/**
 * 更新个人信息返回VO
 */
public class ProfileUpdateResp {
}
