/*
 * Loads one page of the user's assets for the given symbol and hands it to the view, ending
 * refresh or load-more when the request completes.
 */
package com.bridero.wallet.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.AssetsResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.bridero.wallet.api.WallectClient;
import com.bridero.wallet.contacts.WalletContacts;

import io.reactivex.disposables.Disposable;

public class WalletPresenter extends BasePresenter<WalletContacts.View> implements WalletContacts.IWalletPre {
    public WalletPresenter(WalletContacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getAssest(String symbol, PageInfo pageInfo) {
        // The client takes user id, page number, page size, then symbol, in that order; pageInfo
        // is only read here, never advanced, so paging state stays with the caller.
        WallectClient.getInstance().assest(SpUtils.getName(), pageInfo.current, pageInfo.pageSize,symbol, new BaseObserver<AssetsResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AssetsResp data) {
                MvpRef.get().setAssest(data);
            }

            @Override
            public void onComplete() {
                //停止刷新
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }

}
