/*
 * Carries a result string and a DailyTaskResp, built through the Lombok builder or either
 * constructor.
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
public class PropFreezeAccountResp {
    String result;
    DailyTaskResp dailyTaskResp;
}
