/*
 * Pairs a view that shows AssetsResp and ends refresh or load-more with a presenter that loads one
 * page of a user's assets by user id and PageInfo.
 */
package com.bridero.wallet.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.AssetsResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class WalletContacts {

    public interface View extends IView<Activity> {
        void setAssest(AssetsResp assetsResp);
        void finishRefreshLoadMore();
    }

    public interface IWalletPre extends IPresenter {
        void getAssest(String userId, PageInfo pageInfo);
    }

}
