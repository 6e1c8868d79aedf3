/*
 * Pairs a presenter that requests an invitation for an email and a role with a view that receives
 * the resulting GenerateResp.
 */
package com.syvivio.me.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.GenerateResp;

public class EmailInvitationContacts {

    public interface IEmailInvitationPre extends IPresenter{
        void generate( String email , String role ) ;
    }

    public interface View extends IView<Activity> {


        void generateSuccess( GenerateResp obj);
        
    }
}
