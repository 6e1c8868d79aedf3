/*
 * Pairs an exchange-rate response with a token-balance response in one Lombok data holder, so both
 * can be built and passed around together.
 */
package com.syvivio.libcommon.model.bean;

import com.syvivio.libcommon.model.resp.ExchangeRateResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ExchangeRateInfo {

    private ExchangeRateResp exchangeRate;
    private TokenBalanceResp tokenBalance;
}
