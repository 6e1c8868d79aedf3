/*
 * Loads the current user's DAC task list for the task screen, passes the response to the view and
 * then ends the view's refresh or load-more state.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.TaskContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TaskPresenter extends BasePresenter<TaskContacts.View> implements TaskContacts.ITaskPre {

    public TaskPresenter(TaskContacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void dacTaskList() {
        // The query map has two keys: type is fixed to "my", and name is the stored SpUtils user
        // name. The list is never paged, and the response goes to setDacTaskData.
        Map<Object, Object> map = new HashMap<>(2);
        map.put("type", "my");
        map.put("name", SpUtils.getName());
        DacClient.getInstance().dacTaskList(map, new BaseObserver<DacTaskResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacTaskResp dacTaskResp) {
                MvpRef.get().setDacTaskData(dacTaskResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }
}
