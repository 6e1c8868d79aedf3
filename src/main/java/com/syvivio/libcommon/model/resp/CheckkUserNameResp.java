/*
 * Carries one boxed status code; Lombok generates accessors, builder and constructors.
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
public class CheckkUserNameResp {
    private Integer status;
}
