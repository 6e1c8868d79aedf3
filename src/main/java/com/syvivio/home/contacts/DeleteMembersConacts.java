/*
 * Holds the contract for removing group members: the presenter fetches a page of members with an
 * explicit page size and removes a list of user ids, and the view receives the MembersRsp or a
 * success signal.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.MembersRsp;

import java.util.List;

public final class DeleteMembersConacts {
    public DeleteMembersConacts() {
    }

    public interface View extends IView<Activity> {
        void setMembers(MembersRsp infoList);

        void removeMembersSuccess();
    }

    public interface IDeleteMembersPre extends IPresenter {
        void getMembers(String id, int page, int pageSize);

        void removeMembers(String id, List<String> userIds);
    }
}
