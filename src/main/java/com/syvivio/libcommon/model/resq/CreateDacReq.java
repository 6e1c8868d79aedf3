/*
 * Plain data holder with Lombok accessors, a builder and both constructors, where every field is a
 * string or a list. The nested bean lists assignments, each naming a user, a quantity and info.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CreateDacReq {
     @Data
     @Builder
     @NoArgsConstructor
     @AllArgsConstructor
     public  static class AssignBean{
         private String user;
         /**
          * The quantity is kept as text, so any numeric parsing falls to the code that reads it.
          */
         private String quantity;
         private String info;

     }

    private String userId;
    private String symbol;
    private String mode;
    private String avatar;
    private String dacName;
    private String coreStake;
    /**
     * The stake and total amounts are strings as well.
     */
    private String dacStake;
    private String total;
    private String dacProfile;
    private List<String> imChannels;
    private List<AssignBean> assign;
}
