/*
 * Pairs a view, which shows a RewardResp list and a collect result and ends refresh or load-more,
 * with a presenter that requests the list and the collect.
 */
package com.bridero.wallet.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.RewardResp;

public final class IncomeConacts {

    public interface View extends IView<Activity> {
        void setRewardList(RewardResp rewardResp);

        void collectSuccess(RewardResp rewardResp);
        void finishRefreshLoadMore();
    }

    public interface IIncomePre extends IPresenter {
        void getRewardList();
        void rewardCollect();
    }

}
