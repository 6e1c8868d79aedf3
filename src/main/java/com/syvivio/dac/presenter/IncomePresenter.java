/*
 * Lists the current user's task rewards and claims them. The stored user name is the only request
 * parameter, and results go to the income view.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.IncomeConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.TaskRewardResp;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class IncomePresenter extends BasePresenter<IncomeConacts.View> implements IncomeConacts.IIncomePre {

    public IncomePresenter(IncomeConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void taskRewardList() {
        // A one-entry map holds "name" set to the stored user name. The list request uses no
        // paging and no loading overlay, and onComplete only ends the refresh or load-more state.
        Map<Object, Object> params = new HashMap(1);
        params.put("name", SpUtils.getName());
        DacClient.getInstance().taskRewardList(params, new BaseObserver<TaskRewardResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TaskRewardResp data) {
                MvpRef.get().setTaskRewardList(data.getData());
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void taskRewardReceive() {
        // Claiming sends the same one-entry map and gets back a plain String, which goes to the
        // view unchanged; nothing runs on completion.
        Map<Object, Object> params = new HashMap(1);
        params.put("name", SpUtils.getName());
        DacClient.getInstance().taskRewardReceive(params, new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String data) {
                MvpRef.get().setTaskRewardReceive(data);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
