package com.syvivio.libcommon.model.event;

/**
 * 创建DAC 成功之后通知首页刷新动态
 */
public class CreateDacEvent {
}
