/*
 * Contract for choosing contacts and creating a group. The presenter lists joined groups, loads
 * members either paged by group id or all at once, uploads a list of strings and creates a group
 * from a name, chosen MembersNode entries and a portrait; the view gets the lists, the created
 * group, the uploaded url or an upload failure.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.home.model.GroupNode;
import com.syvivio.home.model.MembersNode;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resq.CreateGroupResp;

import java.util.List;

public final class SelectContacConacts {
    public SelectContacConacts() {
    }

    public interface View extends IView<Activity> {
        void setJoined(List<GroupNode> data);

        void setMembers(List<MembersNode> data, int page);

        /**
         * Overload of the paged setMembers that receives no page number, fitting the unpaged
         * getMembers().
         */
        void setMembers(List<MembersNode> data);

        void createGroupSuccess(CreateGroupResp createGroupResp);

        void setMemberForNewGroup();

        void uploadSuccess(String url);

        void onUploadFail();
    }

    public interface ISelectContacPre extends IPresenter {
        void getJoined();

        void getMembers(String id, int page);

        void getMembers();

        void createGroup(String name, List<MembersNode> membersIds, String portrait);

        void upLoad(List<String> list);

    }
}
