/*
 * Gathers sign-up fields (faceId, userName, password, fullName, invitation code, photo) in a
 * Lombok bean with a builder.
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
public class SignupReq {
    private String faceId;
    private String userName;
    private String password;
    private String fullName;
    //邀请码
    private String invitationCode;
    //头像地址
    private String photo;
}
