package com.syvivio.libcommon.model.resp;

/**
 * 注册结果，不读取任何字段
 */
public class SignupResp {
}
