/*
 * Lombok data object with a builder, carrying task, executor and DAC IDs as strings; unset fields
 * stay null.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@AllArgsConstructor
@Builder
@ToString
public class DacMarkTaskDoneReq {
    private String taskId;
    private String executorId;
    private String dacId;
}
