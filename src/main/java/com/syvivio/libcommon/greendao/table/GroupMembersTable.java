package com.syvivio.libcommon.greendao.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Unique;

@Entity(
        nameInDb = "group_members"
)
public class GroupMembersTable {

    @Id(autoincrement = true)
    private Long id;

    @NotNull
    @Property(nameInDb = "group_id")
    private String groupId;

    @NotNull
    @Unique
    @Property(nameInDb = "group_members_id")
    private String groupMembersId;

    @NotNull
    @Property(nameInDb = "is_manager")
    private int isManager;

    @Generated(hash = 1485626880)
    public GroupMembersTable(Long id, @NotNull String groupId,
            @NotNull String groupMembersId, int isManager) {
        this.id = id;
        this.groupId = groupId;
        this.groupMembersId = groupMembersId;
        this.isManager = isManager;
    }

    @Generated(hash = 1427585652)
    public GroupMembersTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupMembersId() {
        return this.groupMembersId;
    }

    public void setGroupMembersId(String groupMembersId) {
        this.groupMembersId = groupMembersId;
    }

    public int getIsManager() {
        return this.isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

}
