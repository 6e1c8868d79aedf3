/*
 * Declares the contract for a public DAC creation screen: the presenter uploads an image by a
 * String path, creates a DAC from a CreateDacReq and checks a symbol name, and the View receives
 * the uploaded String, a CreateDacResp, a failure message or a CheckDacNameResp.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resp.CreateDacResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;
import com.syvivio.libcommon.model.resq.CreateDacReq;

public class PublicDacContacts {

    public interface View extends IView<Activity> {
        void uploadSuccess(String object);

        void createDacSuccess(CreateDacResp response);

        void onUploadFail(String msg);

        void checkDacSymbolSuccess(CheckDacNameResp resp);
    }
    public interface IPublicDacPre extends IPresenter {

        void upLoad(String imgUrl);


        void createDac(CreateDacReq createDacReq);

        void checkSymbolName(CheckDacNameReq dacNameReq);
    }

}
