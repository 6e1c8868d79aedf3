/*
 * Loads one page of posts for the current user, using PageInfo's current page and page size, and
 * passes the response to the view. Once the stream completes, it asks the view to finish refresh
 * or load more.
 */
package com.syvivio.me.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.UserPostResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.api.MeClient;
import com.syvivio.me.contacts.UserPostContacts;

import io.reactivex.disposables.Disposable;

public class UserPostPresenter extends BasePresenter<UserPostContacts.View> implements UserPostContacts.IPostPre {
    public UserPostPresenter(UserPostContacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    @Override
    public void getUserPost(PageInfo pageInfo) {
        // The user is always the stored name, so this presenter only loads the current user's
        // posts. pageInfo fields are read directly, so a null pageInfo throws before any request
        // is made.
        MeClient.getInstance().userPosts(SpUtils.getName(),
                pageInfo.current,
                pageInfo.pageSize, new BaseObserver<UserPostResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserPostResp data) {
                        MvpRef.get().setUserPost(data);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().finishRefreshLoadMore();
                    }
                });
    }
}
