/*
 * Request body holding a single user name to check, with Lombok-generated accessors, constructors
 * and builder.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CheckkUserNameReq {

    /**
     *  校验用户名入参
     */
    private String userName;

}
