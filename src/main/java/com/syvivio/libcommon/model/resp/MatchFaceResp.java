/*
 * Holds a face comparison result: a face id and a match flag.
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
public class MatchFaceResp {

    private String faceUid;

    private boolean isMatch;
}
