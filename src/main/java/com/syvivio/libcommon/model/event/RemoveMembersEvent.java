package com.syvivio.libcommon.model.event;

/**
 * 剔除成员成功
 */
public class RemoveMembersEvent {
}
