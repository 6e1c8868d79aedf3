/*
 * Declares the contract for swapping tokens: the presenter loads system stable tokens and the
 * account's token balances, fetches a rate for a token pair and swaps an amount, and the View
 * receives TokenInfo lists, the rate and a success call with no arguments.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.dac.model.TokenInfo;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

import java.math.BigDecimal;
import java.util.List;

public final class SwapConacts {

    public interface View extends IView<Activity> {
        void setSystemStableTokenData(List<TokenInfo> response);
        void setTokenBalancesForAccountData(List<TokenInfo> response);
        void setExchangeRate(String fromToken, String toToken, String rate);
        void swapSuccess();
    }

    public interface ISwapPre extends IPresenter {
        void  getSystemStableTokenList();
        void  getTokenBalancesForAccount();
        void  getExchangeRate(String fromToken, String toToken);
        /**
         * amount is a BigDecimal, unlike the double the DAC token swap contract uses.
         */
        void  swap(String fromToken, String toToken, BigDecimal amount);
        void  forSwap();
    }

}
