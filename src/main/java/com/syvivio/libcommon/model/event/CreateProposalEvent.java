package com.syvivio.libcommon.model.event;

/**
 * 提交决议成功
 */
public class CreateProposalEvent {
}
