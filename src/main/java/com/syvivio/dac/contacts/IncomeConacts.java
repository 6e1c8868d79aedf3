/*
 * Declares the contract for task rewards: two no-argument presenter requests, one listing rewards
 * and one receiving them, with View callbacks for a TaskRewardResp, a String result and ending
 * refresh or load-more.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.TaskRewardResp;

public final class IncomeConacts {

    public interface View extends IView<Activity> {
        void setTaskRewardList(TaskRewardResp response);
        void setTaskRewardReceive(String data);
        void finishRefreshLoadMore();
    }

    public interface IIncomePre extends IPresenter {
        void  taskRewardList();
        void taskRewardReceive();
    }

}
