/*
 * Lombok data holder naming a task, its canceler and dacId; unset fields stay null.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class DacCancelTaskReq {

	private String taskId;
	
	private String canceler;
	
	private String dacId;
}
