/*
 * Holds a reward total and a list of rewards, and can wrap another instance of the same type.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.RewardsInfo;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TaskRewardResp {

    /**
     * Stored as text, not as a number.
     */
    private String total;
    private List<RewardsInfo> rewards;
    // Nested payload of the same shape
    private TaskRewardResp data;
}
