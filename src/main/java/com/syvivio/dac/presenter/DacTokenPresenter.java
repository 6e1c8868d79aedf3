/*
 * Loads the current user's transfer history for one DAC a page at a time and hands each reply to
 * the view. The view's refresh or load-more state ends when the request completes.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.DacTokenConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacTransferHistoryResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class DacTokenPresenter extends BasePresenter<DacTokenConacts.View> implements DacTokenConacts.IDacTokenPre {

    public DacTokenPresenter(DacTokenConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void getTransferHistory(String dacId, PageInfo pageInfo) {
        // The user comes from SpUtils.getName() rather than a parameter, so the history is always
        // for the stored account. Paging follows pageInfo.current and pageInfo.pageSize.
        DacClient.getInstance().transferHistory(
                SpUtils.getName(),
                dacId,
                pageInfo.current,
                pageInfo.pageSize,
                new BaseObserver<DacTransferHistoryResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DacTransferHistoryResp dacTransferHistoryResp) {
                        MvpRef.get().setTransferHistory(dacTransferHistoryResp);
                    }

                    @Override
                    public void onComplete() {
                        // This request uses no loading overlay, so finishing the list's refresh or
                        // load-more state is the only completion step.
                        MvpRef.get().finishRefreshLoadMore();

                    }
                });
    }
}
