/*
 * Loads a page of the current user's tasks from HomeClient for a list with refresh and load-more.
 * The request uses the stored name, the fixed "myactive" value and the page from PageInfo. Results
 * go to setUserTask, and onComplete ends the refresh or load-more state.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.HomeUserTaskContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class HomeUserTaskPresenter extends BasePresenter<HomeUserTaskContacts.View> implements HomeUserTaskContacts.ITaskPre {
    public HomeUserTaskPresenter(HomeUserTaskContacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }


    @Override
    public void getUserTask(PageInfo pageInfo) {
        // No loading indicator is shown; the list's refresh state is the only progress the view
        // sees, and it is closed in onComplete. pageInfo.current and pageInfo.pageSize are read
        // directly, so pageInfo must be non-null.
        HomeClient
                .getInstance()
                .taskList(SpUtils.getName(), "myactive", pageInfo.current, pageInfo.pageSize, 1, new BaseObserver<UserTaskResp>() {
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
