/*
 * Carries only an asset count; as a primitive int it defaults to 0, not null.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * "count"："1218",                //资产数量
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BalancesResp {
    private int count;

}
