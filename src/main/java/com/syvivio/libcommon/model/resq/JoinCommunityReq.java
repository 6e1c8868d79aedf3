/*
 * Lombok bean carrying userId and comId, set by builder, setters or either constructor.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class JoinCommunityReq {
    private String userId;
    private String comId;
}
