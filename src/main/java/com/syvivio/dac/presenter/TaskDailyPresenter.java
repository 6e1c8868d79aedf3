/*
 * Backs daily task management for a DAC: loading tasks, turning them into editable rows, and
 * saving a new configuration. The two network calls show a loading state, register their
 * subscription, and hide the loading state in onComplete. getTaskManage is synchronous and only
 * reshapes data the view already holds, usually from an earlier setdacTask.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.TaskDailyContacts;
import com.syvivio.dac.model.TaskDailyManageInfo;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.model.resq.ConfigTaskReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TaskDailyPresenter extends BasePresenter<TaskDailyContacts.View> implements TaskDailyContacts.ITaskDailyPre {

    public TaskDailyPresenter(TaskDailyContacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getDacTask(String dacID, String taskType, int current, int pageSize) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().dacTask(SpUtils.getName(), dacID, taskType, current, pageSize, new BaseObserver<DacTaskResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacTaskResp dacTaskResp) {
                MvpRef.get().setdacTask(dacTaskResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    /**
     * Maps each task one to one into a TaskDailyManageInfo row and keeps the input order, so an
     * empty list gives the view an empty list. The task title is stored as the row's action. If
     * getStatus returns text, it must be a decimal integer: "1" becomes 1, and anything else makes
     * Integer.valueOf throw NumberFormatException before setTaskManage is called.
     */
    @Override
    public void getTaskManage(List<DacTaskResp.TasksBean> list) {
        List<TaskDailyManageInfo> taskDailyManageInfoBeans = new ArrayList<>();
        for (DacTaskResp.TasksBean tasksBean : list) {
            TaskDailyManageInfo taskDailyManageInfoBean = TaskDailyManageInfo.builder()
                    .type(tasksBean.getType())
                    .limit(tasksBean.getLimit())
                    .action(tasksBean.getTitle())
                    .taskId(tasksBean.getTaskId())
                    .expiration(tasksBean.getExpiration())
                    .rewardValue(tasksBean.getRewardValue())
                    .status(Integer.valueOf(tasksBean.getStatus()))
                    .build();
            taskDailyManageInfoBeans.add(taskDailyManageInfoBean);
        }

        MvpRef.get().setTaskManage(taskDailyManageInfoBeans);
    }

    /**
     * Sends the whole configData list for the DAC together with the stored user name.
     */
    @Override
    public void configTask(String dacId, List<ConfigTaskReq.ConfigDataBean> configData) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().configTask(ConfigTaskReq.builder()
                .dacId(dacId)
                .configData(configData)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<DacTaskResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacTaskResp dacTaskResp) {
                // configTaskSuccess is called first, then the task list returned in the same
                // response goes to setdacTask, so the view refreshes without a second getDacTask
                // call.
                MvpRef.get().configTaskSuccess();
                MvpRef.get().setdacTask(dacTaskResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
