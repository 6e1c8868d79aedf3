/*
 * Describes one token's balance; every value, the quantity and ratio included, is held as a
 * String.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TokenBalanceResp {

    private String name;
    private String tokenIcon;
    private String symbol;
    private String quantity;
    private String pairToken;
    private String exRatio;

}
