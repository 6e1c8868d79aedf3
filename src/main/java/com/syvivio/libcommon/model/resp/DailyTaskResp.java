/*
 * Response describing a daily task and its token reward, built by Lombok builder or constructors.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DailyTaskResp {
    /**
     * Primitive boolean, so it defaults to false rather than null when left unset.
     */
    private boolean isClaimedSucess;
    private String taskId;
    private Integer executeNum;//执行次数
    private String type;//任务类型
    private String tokenName;
    private Integer rewardAmount;
}
