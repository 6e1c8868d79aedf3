package com.syvivio.libcommon.model.resp;

/**
 * 个人中心列表返回VO
 */
public class ProfileListResp {
}
