/*
 * Lombok data holder for a transfer proposal request, built through its builder or constructors.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class CreatePropTransferReq {

	private String proposer;
	
	private String targetName;
	
	private String quantity;
	
	private String symbolName;
	
	private String dacId;
	
	private String title;
	
	/**
	 * Primitive, so it defaults to 0 when unset.
	 */
	private int threshold;
	
	private String description;
	
	private String expiration;
}
