/*
 * Holds one int status; Lombok generates accessors, a builder and both constructors.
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
public class DacMarkTaskDoneResp {

    private int status;
}
