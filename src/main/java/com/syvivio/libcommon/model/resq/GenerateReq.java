package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 生成账号接口
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GenerateReq {
    /**
     * 用户名
     */
    private String name;

    /**
     * 用户邮箱
     */
    private String email;

    /**
     * 用户姓名
     */
    private String fullname;
}
