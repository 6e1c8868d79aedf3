/*
 * Plain Lombok data holder pairing a token's name with its icon string.
 */
package com.syvivio.dac.model;

import lombok.Data;

/**
 * TokenSwapDailog 列表中的代币
 */
@Data
public class TokenInfo {
    private String name;
    private String tokenIcon;
}
