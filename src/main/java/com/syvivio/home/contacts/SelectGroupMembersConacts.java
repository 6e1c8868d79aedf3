/*
 * Contract where the presenter requests a page of group members with a page size and the view
 * receives one MembersRsp.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.MembersRsp;

public final class SelectGroupMembersConacts {
    public SelectGroupMembersConacts() {
    }

    public interface View extends IView<Activity> {
        void setMembers(MembersRsp membersRsp);
    }

    public interface ISelectGroupMembersPre extends IPresenter {
        void getMembers(String id, int page, int pageSize);
    }
}
