/*
 * Loads one page of DAC tasks for the community task list, for the stored user, a DAC id and a
 * task type. The page comes from the PageInfo that is passed in. Its response is given to the
 * view, and the view's refresh or load-more state is closed when the request stream completes.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.TaskCommunityCantacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class TaskCommunityPresenter extends BasePresenter<TaskCommunityCantacts.View> implements TaskCommunityCantacts.ITaskCommunityPre {

    public TaskCommunityPresenter(TaskCommunityCantacts.View view, Context context) {
        super(view, context);
    }

    /**
     * pageInfo is read before the request is built, so it must not be null. current and pageSize
     * are sent exactly as they are, and moving to the next page is left to the caller.
     */
    @Override
    public void getDacTask(String dacId, String type, PageInfo pageInfo) {
        DacClient.getInstance().dacTask(SpUtils.getName(), dacId, type, pageInfo.current, pageInfo.pageSize, new BaseObserver<DacTaskResp>() {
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
                MvpRef.get().finishRefreshLoadMore();
            }
        });

    }
}
