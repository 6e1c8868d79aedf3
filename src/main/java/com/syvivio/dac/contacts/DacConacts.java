/*
 * Declares the contract for a paged market list: the presenter takes a PageInfo and a loading
 * String, and the View receives an ExchangeMarketResp.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.ExchangeMarketResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class DacConacts {

    public interface View extends IView<Activity> {
        /**
         * Kept apart from setMarketList, so ending refresh and load-more is a call of its own.
         */
        void finishRefreshLoadMore();
        void  setMarketList(ExchangeMarketResp response);
    }

    public interface ITokenPre extends IPresenter {

        void getMarketList(PageInfo pageInfo, String loading);
    }

}
