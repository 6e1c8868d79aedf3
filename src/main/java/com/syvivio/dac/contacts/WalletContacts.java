/*
 * Declares the wallet screen contract. The presenter has two loaders with no arguments, one for
 * per-token balances and one for the total asset value, and each has a matching view setter. The
 * total reaches the view as a String, not a number.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.BalancesResp;

public final class WalletContacts {


    public interface View extends IView<Activity> {

        void setTokenBalancets(BalancesResp balancesResp);

        void setTotalAsset(String total);

        void finishRefreshLoadMore();

    }


    public interface IWalletPre extends IPresenter {

        void getTokenBalancesForAccount();

        void getTotalAssetValue();
    }
}
