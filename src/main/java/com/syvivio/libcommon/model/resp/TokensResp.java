/*
 * Pairs an integer count with a list of token details; Lombok adds accessors, a builder and
 * constructors.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.TokenDetailsInfo;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TokensResp {

    /**
     * Set on its own, not derived from the list's size.
     */
    private int count;
    private List<TokenDetailsInfo> list;

}
