/*
 * Declares the contract for swapping DAC tokens: the presenter lists swap tokens, requests a swap
 * figure for a token pair, swaps and checks a freeze status, and the View has a callback for each
 * plus setTokenBalance.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;

public class DacTokenSwapContacts {

    public interface View extends IView<Activity> {
        void setSwapTokenList(SwapTokenListResp response);

        /**
         * The rate arrives with its from and to tokens, all as Strings, so the view can match it
         * to the pair it asked about.
         */
        void setExchangeRate(String from, String to, String response);

        void setTokenBalance(TokenBalanceResp response);

        void swapSuccess(ExchangeSwapResp response);

        void setMyTokenStatus(boolean isFreeze, boolean status);
    }

    public interface ISwapPre extends IPresenter {
        void getSwapTokenList(String dacId, String tokenAddress);

        /**
         * toAmount is passed as a String, while swap takes fromAmount as a double.
         */
        void getDacToeknSwap(String fromToken, String toToken, String toAmount);

        void swap(String fromToken, String toToken, double fromAmount);

        /**
         * isFreeze is passed in here, and setMyTokenStatus receives an isFreeze flag together with
         * status.
         */
        void getTokenFreezeStatus(String tokenAddress, String userId, boolean isFreeze);
    }

}
