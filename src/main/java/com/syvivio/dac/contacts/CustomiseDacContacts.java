/*
 * Declares the contract for a DAC customisation screen, where the presenter uploads an image,
 * creates a DAC from a CreateDacReq and checks a symbol name from a CheckDacNameReq.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resp.CreateDacResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;
import com.syvivio.libcommon.model.resq.CreateDacReq;

public class CustomiseDacContacts {

    public interface View extends IView<Activity> {
        /**
         * uploadSuccess and onUploadFail each take a single String, the result on success and an
         * error message on failure; a View implementation has to supply all four callbacks.
         */
        void uploadSuccess(String object);

        void onUploadFail(String errorMsg);

        void createDacSuccess(CreateDacResp response);

        void checkDacSymbolSuccess(CheckDacNameResp resp);
    }

    public interface ICustomiseDacPre extends IPresenter {

        void upLoad(String imgUrl);

        void createDac(CreateDacReq createDacReq);

        void checkSymbolName(CheckDacNameReq dacNameReq);
    }

}
