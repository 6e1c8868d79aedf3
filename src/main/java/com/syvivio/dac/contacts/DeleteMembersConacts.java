/*
 * Declares a View typed to Activity and a presenter interface, both adding no methods beyond IView
 * and IPresenter.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

public final class DeleteMembersConacts {

    public interface View extends IView<Activity> {
    }

    public interface IDeleteMembersPre extends IPresenter {
    }

}
