package com.syvivio.libcommon.model.event;

/**
 * 创建DAC 冻结token资产成功
 */
public class DacCreateConfirmEvent {
}
