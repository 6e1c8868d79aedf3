package com.syvivio.libcommon.model.event;

/**
 * 创建或配置任务成功后，通知任务列表刷新
 */
public class CreateTaskEvent {
}
