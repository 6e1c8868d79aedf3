/*
 * Swap token catalogue response: a count plus two lists, ordinary tokens and stable tokens, that
 * share the nested TokensBean shape. Quantities and ratios are strings, which hold long decimals
 * such as 1607984.956059245539171948 without rounding.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SwapTokenListResp {

    /**
     * count : 580
     * tokens : [{"name":"PTE","symbol":"PTE","quantity":"1607984.956059245539171948","pairToken":"ETH","exRatio":"0.000021290577534001"}]
     * stableTokens : [{"name":"mUSD","symbol":"mUSD","quantity":"518580.262733481914629051","pairToken":"ETH","exRatio":"1"}]
     */

    private int count;
    /**
     * The count is separate from the list size; the sample shows 580 beside a one-entry list.
     */
    private List<TokensBean> tokens;
    /**
     * Uses the same bean type as tokens, so both lists expose identical fields.
     */
    private List<TokensBean> stableTokens;


    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class TokensBean {
        /**
         * name : PTE
         * symbol : PTE
         * quantity : 1607984.956059245539171948
         * pairToken : ETH
         * exRatio : 0.000021290577534001
         */

        private String name;
        /**
         * Missing from the sample fields listed above, so it stays null unless set.
         */
        private String tokenIcon;
        private String symbol;
        private String quantity;
        private String pairToken;
        private String exRatio;

    }
}
