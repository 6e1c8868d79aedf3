/*
 * Response for a face registration, holding the face UID and an exists flag.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class RegisterFaceResp {

    /**
     * faceUid : xxxxxxxxxxxxxxxxxxxx
     * exists : false
     */

     private String faceUid;
     /**
      * Primitive, so it defaults to false when left unset.
      */
     private boolean exists;
}
