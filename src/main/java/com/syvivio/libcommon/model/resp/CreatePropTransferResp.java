/*
 * Response holding a result string and the daily task state returned after a prop reward.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @desc: 奖励道具后的道具和任务完成情况
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CreatePropTransferResp {

    String result;
    DailyTaskResp dailyTaskResp;
}
