/*
 * Response carrying one int status for a cancel request; it is zero unless set, even through the
 * builder.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DacCancelTaskResp {

    /**
     * 取消dac认证
     */

    private int status;
}
