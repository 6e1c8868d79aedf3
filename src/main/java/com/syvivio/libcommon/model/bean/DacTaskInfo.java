/*
 * Holds one DAC task record as a plain data object; Lombok generates accessors, equals, hashCode,
 * toString, a builder and constructors. Every field is a boxed type or String, so any value may be
 * null when not set.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Builder relies on the all-args constructor, whose parameters follow field order, so reordering
 * fields changes positional constructor calls.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DacTaskInfo {
    /**
     * 任务名
     */
    private String title;
    /**
     * 任务Id
     */
    private String taskId;
    /**
     * DAC Id
     */
    private String dacId;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 执行上限
     */
    private Integer limit;
    /**
     * 结束时间
     */
    private String expiration;
    /**
     * 描述详情
     */
    private String description;
    /**
     * 奖励名字
     */
    private String rewardName;
    /**
     * 奖励数量
     */
    private String rewardValue;
    /**
     * 创建时间
     */
    private Long createAt;
    /**
     * 任务创建者
     */
    private String creater;
    /**
     * 类型
     */
    private String type;
    /**
     * Id
     */
    private Integer id;
    /**
     * 已执行次数
     */
    private Integer executeNum;
    /**
     * DAC头像
     */
    private String avatar;
    /**
     * DAC名字
     */
    private String dacName;
    /**
     * 代币名字
     */
    private String symbolName;

}
