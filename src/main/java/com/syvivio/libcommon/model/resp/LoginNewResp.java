/*
 * Holds a login result: an access token with its lifetime in seconds, a name, an imToken and a
 * permissions string.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(builderClassName = "LoginNewRespBuilder")
public class LoginNewResp {

    //  登录令牌凭证
    private String accessToken;
    //  过期时长，单位为 second
    private Integer expiresIn;
    private String name;
    private String imToken;
    private String permissions;
}
