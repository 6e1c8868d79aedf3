/*
 * Status of one symbol for one user, carrying a freeze flag; Lombok supplies accessors and a
 * builder.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MyTokenStatusResp {

    /**
     * 货币名（简称）
     */
    private String symbol;
    private String userId;
    private boolean isFreeze;
}
