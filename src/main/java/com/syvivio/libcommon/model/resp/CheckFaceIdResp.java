/*
 * Holds one status value, boxed, so an unset field stays null instead of zero.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

//{"status":1}
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CheckFaceIdResp {
    private Integer status;
}
