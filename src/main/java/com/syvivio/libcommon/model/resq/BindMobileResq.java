/*
 * Carries a user id, a mobile number and an SMS code for binding a mobile; Lombok generates
 * accessors, a builder and constructors.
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
public class BindMobileResq {


    private String userId;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 验证码
     */
    private String sms;
}
