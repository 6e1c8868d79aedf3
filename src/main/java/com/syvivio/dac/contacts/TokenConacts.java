/*
 * Declares the contract between a token list screen and its presenter: the presenter loads a page
 * of tokens for a dacId using PageInfo, and the view takes the ExchangeTokenResp and then ends its
 * refresh or load-more state.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.ExchangeTokenResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class TokenConacts {


    public interface View extends IView<Activity> {

        void setTokenList(ExchangeTokenResp exchangeTokenResp);

        void finishRefreshLoadMore();

    }


    public interface IToeknPre extends IPresenter {

        void getTokenList(String dacId, PageInfo pageInfo);

    }
}
