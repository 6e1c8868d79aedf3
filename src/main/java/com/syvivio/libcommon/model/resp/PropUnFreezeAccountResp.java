/*
 * Holds a result string and a DailyTaskResp, with Lombok-generated members.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PropUnFreezeAccountResp {
    /**
     * No access modifier, so package-private; Lombok's public getter still exposes it.
     */
    String result;
    DailyTaskResp dailyTaskResp;
}
