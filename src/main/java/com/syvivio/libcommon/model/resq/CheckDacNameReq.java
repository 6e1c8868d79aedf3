/*
 * Carries a user id with the symbol and dac name to check; every field starts null when built
 * through the no-args constructor.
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
public class CheckDacNameReq {

    private String userId;

    private String symbol;


    private String dacName;


}
