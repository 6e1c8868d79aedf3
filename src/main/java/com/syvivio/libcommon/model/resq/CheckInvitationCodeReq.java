/*
 * Request body carrying one invitation code string, with Lombok-generated accessors, constructors,
 * builder and toString.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
/**
 * 验证邀请码的合法性
 */
public class CheckInvitationCodeReq {

    private String code;//邀请码

}
