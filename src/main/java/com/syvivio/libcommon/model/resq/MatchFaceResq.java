/*
 * Holds two picture strings, facePic0 and facePic1; Lombok's equals compares both fields.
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
public class MatchFaceResq {
    private String facePic0;
    private String facePic1;
}
