/*
 * Mutable Lombok bean of five login strings; nothing checks which are set, so unset ones stay
 * null.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LoginNewResq {

    private String mobile;
    private String sms;
    private String appId;
    private String mobileToken;
    private String openId;

}
