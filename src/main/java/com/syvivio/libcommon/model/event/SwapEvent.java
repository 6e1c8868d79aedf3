package com.syvivio.libcommon.model.event;

/**
 * Carries no data, so receivers cannot tell which swap operation succeeded.
 */
public class SwapEvent {
    //赋能swap 成功 刷新交易历史
    //兑换swap  成功  刷新交易历史
}
