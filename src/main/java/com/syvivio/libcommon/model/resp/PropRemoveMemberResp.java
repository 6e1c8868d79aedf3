/*
 * Wraps a result string alongside a DailyTaskResp; Lombok generates getters, setters, equals and
 * hashCode.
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
public class PropRemoveMemberResp {
    String result;
    DailyTaskResp dailyTaskResp;
}
