/*
 * A request object for profile edits keyed by userId. Every field is a nullable String, and Lombok
 * generates the accessors, the builder and the constructors.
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
public class ProfileUpdateReq {

    private String userId;
    private String avatar;
    private String nickName;
    private String gender;
    private String address;
    private String profile;
    /**
     * Birthday is kept as a plain string, so no date format is checked here.
     */
    private String birthday;

}
