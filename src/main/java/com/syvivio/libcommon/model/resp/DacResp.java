/*
 * Lombok holder pairing an int count with a list of DacTokenInfo.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.DacTokenInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DacResp {

    /**
     * Primitive int, so it reads as zero when never set.
     */
    private int count;

    private List<DacTokenInfo> tokenMarketCap;
}
