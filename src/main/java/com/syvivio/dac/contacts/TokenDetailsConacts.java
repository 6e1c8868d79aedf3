/*
 * Declares the contract for a token details screen. The presenter makes two separate requests
 * keyed by the same symbol, one for history and one for balance. The view has a setter for each
 * response and a hook that ends refresh or load-more.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.HistorySymbolResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;

public final class TokenDetailsConacts {


    public interface View extends IView<Activity> {


        void setHistorySymbolData(HistorySymbolResp historySymbolResp);

        void setTokenBalanceData(TokenBalanceResp tokenBalanceResp);

        void finishRefreshLoadMore();

    }


    public interface ITokenDetailsPre extends IPresenter {

        void getHistorySymbol(String symbol);

        void getTokenBalance(String symbol);

    }
}
