/*
 * Fetches one page of the exchange market list, optionally filtered by a search term, through the
 * DacClient singleton and hands the reply to the view.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.DacConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.ExchangeMarketResp;
import com.syvivio.libcommon.utils.PageInfo;

import io.reactivex.disposables.Disposable;

public class DacPresenter extends BasePresenter<DacConacts.View> implements DacConacts.ITokenPre {

    public DacPresenter(DacConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void getMarketList(PageInfo pageInfo, String searchTerm) {
        // Page number and size come from pageInfo, and searchTerm is forwarded unchanged. No
        // loading overlay is opened; onComplete stops the view's refresh or load-more state.
        DacClient.getInstance().marketList(
                pageInfo.current,
                pageInfo.pageSize,
                searchTerm,
                new BaseObserver<ExchangeMarketResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ExchangeMarketResp data) {
                        MvpRef.get().setMarketList(data);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().finishRefreshLoadMore();
                    }
                });
    }
}
