/*
 * Pairs a result string with a nested DailyTaskResp object.
 */
package com.syvivio.libcommon.model.resp;

import lombok.Data;

@Data
public class ActiveResp {
    private String result;
    private DailyTaskResp dailyTaskResp;
}
