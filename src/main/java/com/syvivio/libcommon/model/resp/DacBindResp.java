package com.syvivio.libcommon.model.resp;

/**
 * 绑定dac群
 */
public class DacBindResp {

}
