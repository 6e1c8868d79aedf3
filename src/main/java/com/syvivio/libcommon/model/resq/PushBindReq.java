/*
 * Lombok generates accessors, equality, a builder and both constructors around a single token
 * string.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PushBindReq {
    private String token;
}
