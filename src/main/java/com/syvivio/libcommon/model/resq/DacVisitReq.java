/*
 * Lombok request bean holding a user ID and a DAC ID; it has no defaults or validation, so unset
 * fields stay null.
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
public class DacVisitReq {
    private String userId;
    private String dacId;
}
