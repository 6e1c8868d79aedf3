/*
 * The presenter loads user posts through PageInfo. The view receives each UserPostResp, and
 * receives a separate finishRefreshLoadMore that ends the refresh or load-more state.
 */
package com.syvivio.me.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.UserPostResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class UserPostContacts {

    public interface IPostPre extends IPresenter{
        void getUserPost(PageInfo pageInfo) ;
    }

    public interface View extends IView<Activity> {


        void setUserPost(UserPostResp userPostResp);
        void finishRefreshLoadMore();
    }
}
