/*
 * Loads the signed-in user's reward list and submits a reward collection, passing each server
 * response to the view. Each subscription goes to addDisposable so the base presenter can release
 * it. View updates happen only in onNext and onComplete.
 */
package com.bridero.wallet.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.RewardResp;
import com.syvivio.libcommon.model.resq.RewardCollectReq;
import com.syvivio.libcommon.utils.SpUtils;
import com.bridero.wallet.api.WallectClient;
import com.bridero.wallet.contacts.IncomeConacts;

import io.reactivex.disposables.Disposable;

public class IncomePresenter extends BasePresenter<IncomeConacts.View> implements IncomeConacts.IIncomePre {
    public IncomePresenter(IncomeConacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getRewardList() {
        WallectClient.getInstance().rewardList(SpUtils.getName(), new BaseObserver<RewardResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RewardResp data) {
                MvpRef.get().setRewardList(data);
            }

            @Override
            public void onComplete() {
                // Under RxJava's contract onComplete follows only a stream that did not error, so
                // the refresh stops here only after success; errors go to BaseObserver's own
                // handling.
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void rewardCollect() {
        // The loading indicator shown here is dismissed in onComplete.
        MvpRef.get().showLoadings();
        WallectClient.getInstance().rewardCollect(RewardCollectReq.builder().userId(SpUtils.getName()).build(), new BaseObserver<RewardResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RewardResp data) {
                MvpRef.get().collectSuccess(data);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
