/*
 * Holds a token's display data, all as Strings, amount included; Lombok supplies accessors,
 * equality, a builder and both constructors.
 */
package com.bridero.wallet.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TokenInfo {
    private String name;
    private String icon;
    private String symbol;
    private String amount;
    private String totalAssets;
}
