package com.syvivio.libcommon.model.event;

/**
 * DAC信息变更成功之后,通知聊天界面,更换DAC的图裡或者名称 , 消除自己的领取奖励
 */
public class UpdateDacEvent {
}
