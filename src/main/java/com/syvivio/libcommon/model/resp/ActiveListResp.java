/*
 * Lombok-built list item pairing a name and upID with a like flag.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ActiveListResp {

   private String name;
   private String upID;
   /**
    * Primitive boolean defaults to false; Lombok names its getter isLikeFlag.
    */
   private boolean likeFlag;

}
