package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 忘记用户名接口
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ForgetUsernameReq {

    /**
     * 用户邮箱
     */
    private String email;
}
