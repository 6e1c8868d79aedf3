/*
 * Lombok data bean for a reward record whose counts and states are primitive ints, with its
 * builder, constructors and accessors generated.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RewardsInfo {
    private String dacId;
    private String taskId;

    private String creater;

    /**
     * 可执行人
     */
    private String executor;

    private String rewardName;

    private String symbolName;

    private String mode;

    private String title;

    /**
     * 可执行次数
     */
    private int executeNum;

    /**
     * 奖励值
     */
    private int rewardValue;
    /**
     * These are primitives, so an unset value reads as 0 rather than null, unlike the boxed fields
     * of RewardInfo.
     */
    private int limit;
    private int status;

    private int recieve;

    private int id;
}
