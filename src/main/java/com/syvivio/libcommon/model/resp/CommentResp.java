/*
 * Pairs a comment string with a DailyTaskResp; Lombok generates the accessors.
 */
package com.syvivio.libcommon.model.resp;

import lombok.Data;

@Data
public class CommentResp {
    private String comment;
    private DailyTaskResp dailyTaskResp;
}
