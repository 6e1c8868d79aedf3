// Stand-in for the RongCloud IM SDK (user data providers), which can't be had (native code, no server):
// what the app hands in to name users, groups and group members the caches don't know yet.
package io.rong.imkit.userinfo;

import io.rong.imkit.userinfo.db.model.Group;
import io.rong.imkit.userinfo.db.model.GroupMember;
import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    /** Returns the user now, or null and refreshes the cache later. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupMember getGroupUserInfo(String groupId, String userId);
    }
}
