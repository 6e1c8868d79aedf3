/*
 * Declares the contract between a screen for adding group members and its presenter: the
 * Activity-bound view receives joined groups and paged member lists, and the presenter requests
 * them by user id, group id and page.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.home.model.GroupNode;
import com.syvivio.home.model.MembersNode;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

import java.util.List;

public class AddGroupMembersContacts {
    public AddGroupMembersContacts() {
    }

    public interface View extends IView<Activity> {
        void setJoined(List<GroupNode> data);

        void setMembers(List<MembersNode> data, int page);
    }

    public interface IAddGroupMembersPre extends IPresenter {
        void getJoined(String userId);

        void getMembers(String id, int page, String userId);

    }
}
