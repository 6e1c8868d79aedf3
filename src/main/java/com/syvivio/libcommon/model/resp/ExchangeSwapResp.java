/*
 * Response reporting a swap outcome as one int status, with Lombok builder and constructors.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: ExchangeSwap返回数据
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExchangeSwapResp {

    /**
     * Primitive int, so it defaults to zero when unset.
     */
    private int status;
}
