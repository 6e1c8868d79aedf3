/*
 * Couples a presenter that loads the invitation list with no arguments to a view that receives the
 * InvitationListResp.
 */
package com.syvivio.me.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.InvitationListResp;

public class InviteContacts {

    public interface IInvitePre extends IPresenter{
        void getInvitationList();
    }

    public interface View extends IView<Activity> {


        void setInvitationList(InvitationListResp obj);
        
    }
}
