/*
 * A mutable request object holding a name and a token symbol, with Lombok generating its
 * accessors, builder and both constructors.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProfileShowReq {

    private String name;
    private String tokenSymbol;

}
