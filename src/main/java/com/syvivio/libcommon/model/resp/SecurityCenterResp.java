package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class SecurityCenterResp {

    /**
     * level : DANGEROUS
     * isBindMobile : false
     * isBindFaceId : false
     * isBindWeixin : false
     * isBindAppleId : false
     * mobile :
     */

    private String level;
    /**
     * Lombok strips "is" from boolean setter names: these give isBindMobile() but setBindMobile(),
     * not setIsBindMobile().
     */
    private boolean isBindMobile;
    private boolean isBindFaceId;
    private boolean isBindWeixin;
    private boolean isBindAppleId;
    private String mobile;


}
