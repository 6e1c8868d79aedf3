/*
 * Loads one page of the DAC's proposal list for the stored user and hands it to the view, which
 * then ends its refresh or load-more state.
 */
package com.syvivio.dac.presenter.proposal;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.proposal.DacProposalConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class DacProposalPresenter extends BasePresenter<DacProposalConacts.View> implements DacProposalConacts.IDacProposalPre {
    public DacProposalPresenter(DacProposalConacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }

    @Override
    public void getProposals(String dacId, PageInfo pageInfo) {
        // Paging comes straight from pageInfo, so it must be non-null and already set to the
        // wanted page by the caller; no loading indicator is shown for this request.
        DacClient.getInstance().proposals(SpUtils.getName(), dacId, pageInfo.current, pageInfo.pageSize, new BaseObserver<ProposalResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(ProposalResp proposalResp) {
                MvpRef.get().setProposals(proposalResp);
            }

            // Completion, not the response, ends the refresh or load-more state.
            @Override public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }
}
