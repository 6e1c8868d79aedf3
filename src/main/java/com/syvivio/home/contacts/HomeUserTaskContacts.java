/*
 * Declares a view and presenter for a user task list: the presenter takes a PageInfo, and the view
 * gets the UserTaskResp plus a call to end the refresh or load-more state.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class HomeUserTaskContacts {
    public HomeUserTaskContacts() {
    }

    public interface View extends IView<Activity> {
        void finishRefreshLoadMore();
        void setUserTask(UserTaskResp userTaskResp);
    }

    public interface ITaskPre extends IPresenter {
        void getUserTask(PageInfo pageInfo);
    }
}
