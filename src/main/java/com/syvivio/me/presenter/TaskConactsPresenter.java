/*
 * Loads one page of the current user's tasks, with page number and size from PageInfo, and gives
 * it to the view. On completion the view ends its refresh or load-more state, the same flow as the
 * proposal and post presenters.
 */
package com.syvivio.me.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.api.MeClient;
import com.syvivio.me.contacts.TaskConacts;

import io.reactivex.disposables.Disposable;

public class TaskConactsPresenter extends BasePresenter<TaskConacts.View> implements TaskConacts.ITaskPre {

    public TaskConactsPresenter(TaskConacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    @Override
    public void getUserTask(PageInfo pageInfo) {
        // The request user is the name stored in SpUtils. Errors are left to BaseObserver, since
        // onError is not overridden.
        MeClient.getInstance().taskList(SpUtils.getName(), pageInfo.current, pageInfo.pageSize, new BaseObserver<UserTaskResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserTaskResp userTaskResp) {
                MvpRef.get().setUserTask(userTaskResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });

    }
}
