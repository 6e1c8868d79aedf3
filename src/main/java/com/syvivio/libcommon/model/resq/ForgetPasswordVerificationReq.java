package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 忘记密码 接口
 * 验证码验证
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ForgetPasswordVerificationReq {

    /**
     * 用户邮箱
     */
    private String email;

    /**
     * 验证码
     */
    private String verificationCode;
}
