/*
 * Carries one integer count with Lombok accessors, a builder and constructors.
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
public class TaskCountResp {
    /**
     * Defaults to 0 when built without a value.
     */
    private int count;
}
