/*
 * Lombok data bean for one reward record; its builder, both constructors, accessors, equals,
 * hashCode and toString are all generated from these fields.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RewardInfo {

    private String dacId;
    private String taskId;
    private String creater;

    /**
     * 可执行人
     */
    private String executor;

    /**
     * 可执行次数
     */
    private Integer executeNum;
    private String rewardName;

    /**
     * 奖励值
     */
    private Integer rewardValue;
    /**
     * Like the other Integer fields, this stays null when the builder or the no-argument
     * constructor leaves it unset.
     */
    private Integer limit;

    private String symbolName;
    private String mode;
    private Integer status;
    private String title;

    private Integer id;
    private String icon;


}
