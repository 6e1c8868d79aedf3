/*
 * Swap request naming a user and two token symbols. The swap amount is a boxed Double, so it is
 * null when not supplied.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@AllArgsConstructor
@Builder
@ToString
public class ExchangeSwapReq {
    private String userId;
    private String tokenASymbol;
    private String tokenBSymbol;
    /**
     * 兑换量
     */
    private Double swapAmount;
}
