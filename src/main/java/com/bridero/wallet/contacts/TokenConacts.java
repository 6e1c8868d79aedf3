/*
 * Pairs a view that receives DacResp data and ends refresh or load-more with a presenter that
 * fetches that data for an address.
 */
package com.bridero.wallet.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacResp;

public final class TokenConacts {

    public interface View extends IView<Activity> {
        void setDacData(DacResp dacResp);
        void finishRefreshLoadMore();
    }

    public interface IToeknPre extends IPresenter {
        void getDacData(String address);
    }

}
