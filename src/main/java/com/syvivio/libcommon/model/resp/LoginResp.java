/*
 * Has the same fields as the other login response plus mobileBind, a primitive boolean that reads
 * false when not set.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(builderClassName = "LoginRespBuilder")
public class LoginResp {

    //  登录令牌凭证
    private String accessToken;
    //  过期时长，单位为 second
    private Integer expiresIn;
    private String name;
    private String imToken;
    private String permissions;
    //是否绑定过手机号码
    private boolean mobileBind;
}
