/*
 * Contract for a group members screen: the presenter loads members page by page with a given page
 * size and adds a list of ids to a group, and the view receives the MembersRsp page or the
 * AddMembersResp.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.AddMembersResp;
import com.syvivio.libcommon.model.resp.MembersRsp;

import java.util.List;

public final class GroupMembersConacts {
    public GroupMembersConacts() {
    }

    public interface View extends IView<Activity> {
        void setMembers(MembersRsp membersRsp);
        void addMembersSuccess(AddMembersResp addMembersResp);

    }

    public interface IGroupMembersPre extends IPresenter {
        void getMembers(String id, int page, int pageSize);

        void addMembers(String id, String s, List<String> ids);
    }
}
