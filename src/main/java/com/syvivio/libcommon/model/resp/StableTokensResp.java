/*
 * Response listing stable tokens, each with a name and an icon URL held as strings.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data
public class StableTokensResp {

    private List<TokensBean> tokens;


    @Data
    public static class TokensBean {
        /**
         * name : TUSD
         * icon : https://info.uniswap.org/static/media/TUSD.2916c63a.png
         */

        private String name;
        private String icon;
    }
}
