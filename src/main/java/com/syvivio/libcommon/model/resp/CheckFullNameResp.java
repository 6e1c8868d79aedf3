/*
 * Carries one full-name string with Lombok accessors, builder and both constructors.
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
public class CheckFullNameResp {
    private String fullName;

}
