/*
 * Wraps a single face id for a check; Lombok supplies accessors, a builder and constructors.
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
public class CheckFaceIdReq {


    private String faceId;
}
