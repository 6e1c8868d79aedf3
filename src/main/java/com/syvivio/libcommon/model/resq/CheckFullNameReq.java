/*
 * Wraps one full name to check, with Lombok-generated accessors, builder and constructors.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CheckFullNameReq {

    private String fullName;

}
