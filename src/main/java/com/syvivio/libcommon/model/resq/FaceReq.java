/*
 * Request model carrying one face photo as a Base64 string; Lombok generates accessors, a builder
 * and constructors.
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
public class FaceReq {

    /**
     * base_64编码的照片
     */
    private String facePic;

}
