/*
 * Response carrying a single exchange rate as a String, built by Lombok builder or constructors.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExchangeRateResp {

    private String rate;//汇率
}
