package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 忘记密码接口
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ForgetPasswordReq {

    /**
     * 用户邮箱
     */
    private String email;

}
