/*
 * Declares the contract for a private DAC creation screen, with the same four View callbacks and
 * three presenter requests as the public one; its presenter interface is also named IPublicDacPre,
 * so the two differ only by enclosing class.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resp.CreateDacResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;
import com.syvivio.libcommon.model.resq.CreateDacReq;

public class PrivateDacContacts {

    public interface View extends IView<Activity> {
        void uploadSuccess(String object);

        void createDacSuccess(CreateDacResp response);

        /**
         * onUploadFail carries an error message String.
         */
        void onUploadFail(String errorMsg);

        void checkDacSymbolSuccess(CheckDacNameResp resp);
    }
    public interface IPublicDacPre extends IPresenter {

        void upLoad(String imgUrl);

        void createDac(CreateDacReq createDacReq);

        void checkSymbolName(CheckDacNameReq dacNameReq);
    }

}
