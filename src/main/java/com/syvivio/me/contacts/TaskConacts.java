/*
 * The presenter loads the user's tasks through PageInfo. The view takes each UserTaskResp, and
 * separately takes finishRefreshLoadMore, which ends the refresh or load-more state.
 */
package com.syvivio.me.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class TaskConacts {

    public interface ITaskPre extends IPresenter{
        void getUserTask(PageInfo pageInfo) ;
    }

    public interface View extends IView<Activity> {


        void setUserTask(UserTaskResp userTaskResp);
        void finishRefreshLoadMore();
        
    }
}
