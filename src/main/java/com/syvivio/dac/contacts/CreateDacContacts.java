/*
 * Declares an empty View typed to Activity and a presenter with two no-argument steps, initData
 * and selectPhoto, neither returning a value.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

public class CreateDacContacts {

    public interface View extends IView<Activity> {

    }
    public interface ICreateDacPre extends IPresenter {
        void initData();

        void selectPhoto();
    }
}
