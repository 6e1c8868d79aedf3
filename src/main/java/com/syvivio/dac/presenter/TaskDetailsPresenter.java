/*
 * Drives a single task's detail screen: loading its details, marking it done and cancelling it.
 * Each call shows the loading state, registers its subscription with addDisposable and hides the
 * loading state in onComplete. Marking and cancelling tell the view of success only when the
 * response status is 1.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.TaskDetailsConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacCancelTaskResp;
import com.syvivio.libcommon.model.resp.DacMarkTaskDoneResp;
import com.syvivio.libcommon.model.resp.TaskDetailsResp;
import com.syvivio.libcommon.model.resq.DacCancelTaskReq;
import com.syvivio.libcommon.model.resq.DacMarkTaskDoneReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class TaskDetailsPresenter extends BasePresenter<TaskDetailsConacts.View> implements TaskDetailsConacts.ITaskDetailsPre {

    public TaskDetailsPresenter(TaskDetailsConacts.View view, Context context) {
        super(view, context);
    }

    /**
     * Along with the task and DAC ids, the details request sends the stored user name as its first
     * argument.
     */
    @Override
    public void getTaskDetails(String taskId, String dacId) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().taskDetails(SpUtils.getName(), taskId, dacId, new BaseObserver<TaskDetailsResp>() {


            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

            }

            @Override
            public void onNext(TaskDetailsResp taskDetailsResp) {
                MvpRef.get().setTaskDateils(taskDetailsResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    /**
     * 标记任务完成
     *
     * @param taskId     taskId
     * @param dacId      dacId
     * @param executorId executorId
     */
    @Override
    public void markTaskDone(String taskId, String dacId, String executorId) {
        // Unlike getTaskDetails, this request carries no stored user name; executorId comes from
        // the caller.
        MvpRef.get().showLoadings();
        DacClient.getInstance().markTaskDone(DacMarkTaskDoneReq.builder()
                .taskId(taskId)
                .dacId(dacId)
                .executorId(executorId)
                .build(), new BaseObserver<DacMarkTaskDoneResp>() {


            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacMarkTaskDoneResp successResp) {
                // Any status other than 1 gives the view no callback, but onComplete still hides
                // the loading state, so the screen just stops loading.
                if (successResp.getStatus() == 1)
                    MvpRef.get().onMarkSuccess();
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }

        });
    }

    /**
     * 取消任务
     *
     * @param taskId   taskId
     * @param dacId    dacId
     * @param canceler canceler
     */
    @Override
    public void cancelTask(String taskId, String dacId, String canceler) {
        // Follows the same pattern as markTaskDone, but the caller names the canceler and success
        // goes to onCancelSuccess.
        MvpRef.get().showLoadings();
        DacClient.getInstance().cancelTask(DacCancelTaskReq.builder()
                .taskId(taskId)
                .dacId(dacId)
                .canceler(canceler)
                .build(), new BaseObserver<DacCancelTaskResp>() {


            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacCancelTaskResp successResp) {
                // Success is reported only when status equals 1. Any other value reaches the view
                // only as the loading state being hidden.
                if (successResp.getStatus() == 1)
                    MvpRef.get().onCancelSuccess();
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }

        });
    }
}
