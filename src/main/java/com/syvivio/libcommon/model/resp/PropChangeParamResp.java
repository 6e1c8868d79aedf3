/*
 * Pairs a result string with a DailyTaskResp; Lombok supplies accessors, a builder and both
 * constructors.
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
public class PropChangeParamResp {
    String result;
    DailyTaskResp dailyTaskResp;
}
