package com.syvivio.libcommon.model.event;

/**
 * 绑定手机号后 通知绑定DAC事件的界面关闭
 */
public class BindDacEvent {
}
