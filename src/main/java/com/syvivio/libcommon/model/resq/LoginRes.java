/*
 * Lombok bean with userName, password and faceId; the all-arguments constructor takes them in
 * declaration order.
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
public class LoginRes {
    private String userName;
    private String password;
    private String faceId;
}
