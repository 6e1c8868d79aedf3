/*
 * Wraps the greenDAO DAO for the group_members table, exposing an existence check by member id,
 * single-row insert, bulk delete and full load. Each method runs one query or write on the DAO
 * given to the constructor and keeps no cache, so results always reflect the table at call time.
 */
package com.syvivio.libcommon.greendao.mapper;

import com.syvivio.libcommon.greendao.GroupMembersTableDao;
import com.syvivio.libcommon.greendao.table.GroupMembersTable;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class GroupMembersMapper {
    private static final String TAG = GroupMembersMapper.class.getName();

    private GroupMembersTableDao groupMembersTableDao;

    public GroupMembersMapper(GroupMembersTableDao groupMembersTableDao){
        this.groupMembersTableDao = groupMembersTableDao;
    }

    /**
     * Counts rows whose group_members_id equals membersId and returns true for any count of one or
     * more; the column is unique, so the count is 0 or 1.
     */
    public boolean isExistence(String membersId){
        QueryBuilder<GroupMembersTable> builder = groupMembersTableDao.queryBuilder();
        WhereCondition userCond = GroupMembersTableDao.Properties.GroupMembersId.eq(membersId);
        long nums = builder.where(userCond).count();
        if (nums >= 1){
            return true;
        } else {
            return false;
        }
    }
    /**
     * Plain insert, so a second row with an existing group_members_id breaks that column's unique
     * constraint; check isExistence first.
     */
    public void save(GroupMembersTable data){
        groupMembersTableDao.insert(data);
    }

    public void deleteAll(){
        groupMembersTableDao.deleteAll();
    }

    /**
     * Returns every row, with no ordering applied.
     */
    public List<GroupMembersTable> selectAll() {
        return groupMembersTableDao.loadAll();
    }
}
