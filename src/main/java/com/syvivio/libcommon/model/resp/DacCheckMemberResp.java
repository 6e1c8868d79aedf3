package com.syvivio.libcommon.model.resp;

import lombok.Data;

/**
 * Integer status stays null until set; unboxing it then throws.
 */
@Data
public class DacCheckMemberResp {
    // status 1:已认证， 0:未认证

    private Integer status;
}
