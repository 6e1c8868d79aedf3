/*
 * Response to a forgot-password request that carries a single status code. Lombok supplies
 * accessors, a builder and both constructors.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @类名：ForgetPasswordRep
 * @描述：忘记密码请求返回
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ForgetPasswordRep
{

    private Integer status;

}
