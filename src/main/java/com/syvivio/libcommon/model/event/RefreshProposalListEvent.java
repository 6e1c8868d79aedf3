package com.syvivio.libcommon.model.event;

/**
 * 刷新决议列表
 */
public class RefreshProposalListEvent {
}
