/*
 * Pairs a swap view with its presenter. The presenter asks for a rate, the token list, a swap or a
 * token's freeze status, and the view gets each answer through the matching setter or swapSuccess.
 */
package com.bridero.wallet.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;

public final class SwapConacts {

    public interface View extends IView<Activity> {
        void setExchangeRate(String symbol,String outSymbol,String amountOut);
        void setTokenBalance(TokenBalanceResp tokenBalanceResp);
        void setSwapTokenList(SwapTokenListResp swapTokenListResp);
        void swapSuccess(ExchangeSwapResp exchangeSwapResp);
        void setMyTokenStatus(boolean isFreezen);
    }

    public interface ISwapPre extends IPresenter {
        void getExchangeRate(String symbol,String outSymbol,String amountOut);
        void getSwapTokenList();
        /**
         * Unlike getExchangeRate, the amount here is a double rather than a String.
         */
        void swap(String symbol, String outSymbol, double amountOut);
        void getTokenFreezeStatus(String token, String address);
    }

}
