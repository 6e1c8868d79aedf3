/*
 * Request holder for moving a token from one user id to another. Lombok generates its accessors,
 * builder and constructors.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @className TransferReq
 */

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TransferReq {

    private String fromUserId;

    private String toUserId;

    private String tokenSymbol;

    private String tokenName;

    /**
     * Kept as text, so nothing here parses or range-checks the amount.
     */
    private String transferAmount;
}
