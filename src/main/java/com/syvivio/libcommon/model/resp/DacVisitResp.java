/*
 * Pairs a result string with a nested daily task response as one visit response.
 */
package com.syvivio.libcommon.model.resp;

import lombok.Data;

@Data
public class DacVisitResp {
    private String result;
    private DailyTaskResp dailyTaskResp;
}
