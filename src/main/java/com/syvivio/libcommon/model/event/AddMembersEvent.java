package com.syvivio.libcommon.model.event;

/**
 * 邀请成员成功
 */
public class AddMembersEvent {
}
