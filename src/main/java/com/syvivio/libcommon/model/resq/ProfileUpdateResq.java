/*
 * A response object returning a user's id, nick name, username and avatar, with Lombok-generated
 * accessors, builder and constructors.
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
public class ProfileUpdateResq {

    private String userId;
    private String nickName;
    private String username;
    private String avatar;

}
