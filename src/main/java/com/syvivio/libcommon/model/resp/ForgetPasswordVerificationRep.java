/*
 * Response to the forgot-password verification step that carries one status code. Lombok adds
 * accessors and a builder.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @类名：ForgetPasswordVerificationRep
 * @描述：用户忘记密码验证返回
 */
@Data
@Builder
@AllArgsConstructor
public class ForgetPasswordVerificationRep {


    private Integer status;

    public ForgetPasswordVerificationRep() {
    }
}
