/*
 * Generic status response carrying a single integer status, which is zero when left unset.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class SuccessResp {


    /**
     * status : 1
     */

    private int status;
}
