/*
 * Request holder carrying a user id, dac id and com id. Lombok generates its accessors, builder
 * and both constructors.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @className UnbindDacReq
 */

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UnbindDacReq {

    private String userId;

    private String dacId;

    private String comId;
}
