/*
 * Lombok data holder for a task creation request, built through its builder or constructors.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class CreateTaskReq {

	private String title;
	
	private String type;
	
	private String creator;
	
	private String dacId;
	
	/**
	 * Boxed Integer, so it stays null when unset.
	 */
	private Integer rewardValue;
	
	private String expiration;
	
	private String description;
	
	private List<String> executors;
}
