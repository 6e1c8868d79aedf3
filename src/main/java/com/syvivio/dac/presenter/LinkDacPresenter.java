/*
 * Loads the DAC list for the current user in a single request so the view can offer DACs to link,
 * with the loading overlay shown around the call.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.LinkDacConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacAllResp;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class LinkDacPresenter extends BasePresenter<LinkDacConacts.View> implements LinkDacConacts.ILinkDacPre {

    public LinkDacPresenter(LinkDacConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void dacAll() {
        MvpRef.get().showLoadings();
        // The fixed arguments 0 and 1000 are passed instead of a PageInfo, so this screen makes
        // one request with no load-more. The reply goes to setDacAll, and the overlay closes in
        // onComplete.
        DacClient.getInstance().dacAll(
                SpUtils.getName(),
                0,
                1000,
                new BaseObserver<DacAllResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacAllResp dacAllResp) {
                MvpRef.get().setDacAll(dacAllResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
