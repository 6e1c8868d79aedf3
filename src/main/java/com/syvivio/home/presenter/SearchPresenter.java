/*
 * Searches a user's groups and contacts through HomeClient, then filters each returned list on the
 * client. An entry is kept when its nickName contains the query, ignoring case. Groups and
 * contacts go to the view in two separate calls.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.SearchContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.resp.GroupContactSearchResp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContacts.View> implements SearchContacts.ISearchPre {
    public SearchPresenter(SearchContacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }


    @Override
    public void searchData(String userId, final String s) {
        // The query s is final because the observer captures it for the local filter applied after
        // the server responds.
        HomeClient.getInstance().searchGroupContact(userId, s, new BaseObserver<GroupContactSearchResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(GroupContactSearchResp data) {
                List<ForwarInfo> groups = new ArrayList<>();
                for (ForwarInfo bean : data.getGroups()) {
                    String nickName = bean.getNickName();
                    // Both sides are lower-cased, so the query "Ab" keeps a group named "Cabin",
                    // because "cabin" contains "ab". An empty query keeps every entry, since any
                    // string contains "".
                    if (nickName.toLowerCase().contains(s.toLowerCase())) {
                        groups.add(bean);
                    }
                }
                // Groups are delivered before contacts are filtered, so the view receives two
                // updates rather than one combined result.
                MvpRef.get().setGroupsData(groups);

                List<ForwarInfo> contacts = new ArrayList<>();
                for (ForwarInfo bean : data.getContacts()) {
                    String nickName = bean.getNickName();
                    if (nickName.toLowerCase().contains(s.toLowerCase()))
                        contacts.add(bean);
                }
                MvpRef.get().setContactsData(contacts);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
