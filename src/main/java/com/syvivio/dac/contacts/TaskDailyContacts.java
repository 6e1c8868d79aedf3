/*
 * Declares the contract for managing daily tasks: the presenter loads tasks, takes
 * DacTaskResp.TasksBean entries in getTaskManage and sends a task configuration for a dacId, while
 * the View receives TaskDailyManageInfo items.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.dac.model.TaskDailyManageInfo;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.model.resq.ConfigTaskReq;

import java.util.List;

public class TaskDailyContacts {

    public interface View extends IView<Activity> {
        void setdacTask(DacTaskResp resp);
        void setTaskManage(List<TaskDailyManageInfo> response);
        /**
         * configTaskSuccess takes no response.
         */
        void configTaskSuccess();
    }
    public interface ITaskDailyPre extends IPresenter {
        /**
         * Paging here uses plain int page and size instead of PageInfo.
         */
        void getDacTask(String dacId, String userId, int page, int size);
        void getTaskManage(List<DacTaskResp.TasksBean> beans);
        void  configTask(String dacId, List<ConfigTaskReq.ConfigDataBean> configDataBeans);

    }

}
