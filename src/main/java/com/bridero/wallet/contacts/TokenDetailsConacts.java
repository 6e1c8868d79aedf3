/*
 * Pairs a view for one token's balance and transfer history with a presenter that fetches both by
 * symbol, the history one page at a time through PageInfo.
 */
package com.bridero.wallet.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.AccountTransferHistoryResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class TokenDetailsConacts {

    public interface View extends IView<Activity> {
        void setTokenBalanceData(TokenBalanceResp tokenBalanceData);

        void setTransferHistory(AccountTransferHistoryResp accountTransferHistoryResp);

        void finishRefreshLoadMore();
    }

    public interface ITokenDetailsPre extends IPresenter {
        void getTokenBalance(String symbol);

        /**
         * The PageInfo argument selects which page of the history is requested.
         */
        void getTransferHistory(String symbol, PageInfo pageInfo);
    }

}
