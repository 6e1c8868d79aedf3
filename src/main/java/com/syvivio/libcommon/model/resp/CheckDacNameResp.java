/*
 * Carries a single status code; as an Integer it is null when not set.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * "status":2
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CheckDacNameResp {
    private Integer status;
}
