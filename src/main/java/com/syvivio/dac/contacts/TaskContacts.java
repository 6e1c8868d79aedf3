/*
 * Declares a contract with one no-argument task list request and View callbacks for a DacTaskResp
 * and for ending refresh or load-more.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacTaskResp;

public final class TaskContacts {

    public interface View extends IView<Activity> {
        void setDacTaskData(DacTaskResp response);
        void finishRefreshLoadMore();
    }

    public interface ITaskPre extends IPresenter {
        void dacTaskList();

    }

}
