// Stand-in for the RongCloud IM SDK (stored group member), which can't be had (native code, no server):
// a member's name in a group, as a group-member provider answers it.
package io.rong.imkit.userinfo.db.model;

public class GroupMember {
    public final String groupId;
    public final String userId;
    public final String memberName;

    public GroupMember(String groupId, String userId, String memberName) {
        this.groupId = groupId;
        this.userId = userId;
        this.memberName = memberName;
    }
}
