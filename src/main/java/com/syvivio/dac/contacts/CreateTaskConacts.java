/*
 * Declares the task creation contract: the presenter takes a DAC id, title, description, start and
 * end times as Strings plus a list of picture Strings, and the View receives a CreateTaskResp.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CreateTaskResp;

import java.util.List;

public class CreateTaskConacts {

    public interface View extends IView<Activity> {

        void createTaskSuccess(CreateTaskResp resp);

    }
    public interface ICreateTaskpre extends IPresenter {

        void createTask(String dacId, String title, String desc, String startTime, String endTime, List<String>  pic);

    }

}
