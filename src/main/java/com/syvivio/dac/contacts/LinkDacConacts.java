/*
 * Declares a contract with one no-argument presenter request, dacAll, and one View callback taking
 * a DacAllResp.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacAllResp;

public class LinkDacConacts {

    public interface View extends IView<Activity> {

        void setDacAll(DacAllResp resp);
    }
    public interface ILinkDacPre extends IPresenter {

        void dacAll();
    }

}
