/*
 * Declares the contract for one task's details: the presenter loads a task by taskId and dacId and
 * marks it done or cancels it for a userId, and the View gets the TaskDetailsResp and two
 * no-argument success calls.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.TaskDetailsResp;

public class TaskDetailsConacts {

    public interface View extends IView<Activity> {
        void setTaskDateils(TaskDetailsResp resp);
        void onMarkSuccess();
        void onCancelSuccess();
    }
    public interface ITaskDetailsPre extends IPresenter {
        void getTaskDetails(String taskId, String dacId);

        /**
         * markTaskDone and cancelTask share the order userId, taskId, dacId, while getTaskDetails
         * starts with taskId.
         */
        void markTaskDone(String userId, String taskId, String dacId);

        void cancelTask(String userId, String taskId, String dacId);
    }

}
