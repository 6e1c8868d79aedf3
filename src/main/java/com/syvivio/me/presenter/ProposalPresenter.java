/*
 * Loads one page of the current user's proposals, using the page number and size from PageInfo,
 * and hands it to the view. When the stream completes, the view is told to end its refresh or
 * load-more state; no loading indicator is shown.
 */
package com.syvivio.me.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.api.MeClient;
import com.syvivio.me.contacts.ProposalConacts;

import io.reactivex.disposables.Disposable;

public class ProposalPresenter extends BasePresenter<ProposalConacts.View> implements ProposalConacts.IProposalPre {
    public ProposalPresenter(ProposalConacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    @Override
    public void getProposalList(PageInfo pageInfo) {
        // The stored name from SpUtils identifies the user. pageInfo must be non-null, because its
        // fields are read directly.
        MeClient.getInstance().proposalList(SpUtils.getName(), pageInfo.current, pageInfo.pageSize, new BaseObserver<ProposalResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ProposalResp proposalResp) {
                MvpRef.get().setProposalList(proposalResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });

    }
}
