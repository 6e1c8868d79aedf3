package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * {"status":3}
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CheckInvitationCodeResp {
    //验证结果 1=验证成功，-1=验证失败
    private Integer status;
}
