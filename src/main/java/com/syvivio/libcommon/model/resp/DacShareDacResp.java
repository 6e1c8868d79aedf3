/*
 * Pairs a result string with a nested DailyTaskResp; only @Data accessors are generated.
 */
package com.syvivio.libcommon.model.resp;

import lombok.Data;

@Data
public class DacShareDacResp {

    private String result;

    private DailyTaskResp dailyTaskResp;

}
