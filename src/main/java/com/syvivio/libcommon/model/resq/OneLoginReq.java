/*
 * Holds the same five fields as LoginNewResq plus avatar, nickName, unionId and faceId; the
 * all-arguments constructor takes all nine in declaration order.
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
public class OneLoginReq {
    private String mobile;
    private String sms;
    private String appId;
    private String mobileToken;
    private String openId;
    private String avatar;
    private String nickName;
    private String unionId;
    private String faceId;
}
