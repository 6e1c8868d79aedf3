/*
 * Login response carrying an access token and its expiry, the user name, an IM token, a
 * permissions string and whether a mobile number is bound.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OneLoginResp {
    private String accessToken;
    /**
     * 过期时间
     */
    private Integer expiresIn;
    /**
     * 用户名
     */
    private String name;
    /**
     * 环信token
     */
    private String imToken;

    private String permissions;
    /**
     * 是否录入手机号码
     */
    private boolean mobileBind;
}
