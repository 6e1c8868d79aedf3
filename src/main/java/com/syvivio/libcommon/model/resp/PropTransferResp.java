package com.syvivio.libcommon.model.resp;

/**
 * 权方道具-转移返回VO
 */
public class PropTransferResp {
}
