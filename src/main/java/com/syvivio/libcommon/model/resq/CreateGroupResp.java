/*
 * Carries one group identifier; Lombok generates accessors, both constructors and a builder.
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
public class CreateGroupResp {

	private String commId;
}
