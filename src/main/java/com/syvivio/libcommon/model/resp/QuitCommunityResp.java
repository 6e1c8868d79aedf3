/*
 * Wraps a single boxed status code, which stays null unless it is set or built.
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
public class QuitCommunityResp {
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
