/*
 * Forgot-username response with one status code. Lombok provides accessors, a builder and an
 * all-args constructor.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @类名：ForgetUsernameRep
 * @描述：用户请求忘记用户名
 */
@Data
@Builder
@AllArgsConstructor
public class ForgetUsernameRep {

    private Integer status;

    public ForgetUsernameRep() {
    }
}
