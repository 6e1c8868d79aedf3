package com.syvivio.libcommon.model.event;

/**
 * 发表动态成功之后, 通知DAC动态列表刷新
 */
public class PublishPostEvent {
}
