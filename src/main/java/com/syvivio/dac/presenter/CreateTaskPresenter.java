/*
 * Builds a task-creation request from the screen's inputs, sends it through DacClient and reports
 * success or failure to the view. The loader is shown before the request and hidden in onComplete.
 * On error the base error handling runs first, then a failure toast is shown.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.CreateTaskConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.CreateTaskResp;
import com.syvivio.libcommon.model.resq.CreateTaskReq;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;

public class CreateTaskPresenter extends BasePresenter<CreateTaskConacts.View> implements CreateTaskConacts.ICreateTaskpre {

    public CreateTaskPresenter(CreateTaskConacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void createTask(String title, String dacId, String expiration, String rewardValue, String description, List<String> selectData) {
        MvpRef.get().showLoadings();
        // The task type is fixed to "given" and the creator is the name stored in SpUtils. The
        // caller only supplies title, community, executors, reward, description and expiration.
        DacClient.getInstance().createTask(CreateTaskReq.builder()
                .title(title)
                .type("given")
                .creator(SpUtils.getName())
                .dacId(dacId)
                .executors(selectData)
                .rewardValue(new BigDecimal(rewardValue).intValue())
                .description(description)
                .expiration(expiration)
                .build(), new BaseObserver<CreateTaskResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CreateTaskResp createTaskResp) {
                MvpRef.get().createTaskSuccess(createTaskResp);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                CustomToast.showFail("创建任务失败");
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

}
