/*
 * Pairs a result string with a DailyTaskResp, and @Data adds setters, equals, hashCode and
 * toString.
 */
package com.syvivio.libcommon.model.resp;

import lombok.Data;

@Data
public class PublishPostResp {
    private String result;
    private DailyTaskResp dailyTaskResp;

    public String getResult() {
        return result;
    }

    public DailyTaskResp getDailyTaskResp() {
        return dailyTaskResp;
    }
}
