/*
 * The presenter sends a card message to a private user id with a title, a description, a share URL
 * and an int endTime. The view adds nothing to IView.
 */
package com.syvivio.me.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

public class ShareBusinessCardConacts {

    public interface IShareBusinessCardPre extends IPresenter{
        void sendCardMessgae( String userPrivateId , String title , String desc ,String share_url, int endTime) ;
    }

    public interface View extends IView<Activity> {



    }
}
