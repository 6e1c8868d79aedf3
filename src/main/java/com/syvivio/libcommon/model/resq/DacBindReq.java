/*
 * Lombok data holder pairing a userId with a dacId and a comId.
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
public class DacBindReq {

	private String userId;
	
	private String dacId;
	
	private String comId;
}
