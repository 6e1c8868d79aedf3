/*
 * Pairs a user id with a face id; Lombok generates accessors, equality, a builder and
 * constructors.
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
public class BindFaceIdResq {

    private String userId;

    private String faceId;

}
