/*
 * Declares the contract for a paged community task list: the presenter takes a dacId, a type
 * String and a PageInfo, and the View receives a DacTaskResp and a call to end refresh and
 * load-more.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.utils.PageInfo;

public class TaskCommunityCantacts {

    public interface View extends IView<Activity> {
        void setdacTask(DacTaskResp resp);
        void finishRefreshLoadMore();

    }
    public interface ITaskCommunityPre extends IPresenter {

        void getDacTask(String dacId, String type, PageInfo pageInfo);
    }

}
