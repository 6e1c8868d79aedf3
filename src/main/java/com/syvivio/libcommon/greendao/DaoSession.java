/*
 * Session giving access to the group-members DAO: the constructor clones that DAO's config from
 * the master's map, sets the clone's identity scope to the requested type and registers the new
 * DAO for its entity class.
 */
package com.syvivio.libcommon.greendao;

import com.syvivio.libcommon.greendao.table.GroupMembersTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final GroupMembersTableDao groupMembersTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps the identity scope per session; the master's shared config stays
        // unchanged for later sessions.
        DaoConfig groupMembersTableDaoConfig = daoConfigMap.get(GroupMembersTableDao.class).clone();
        groupMembersTableDaoConfig.initIdentityScope(type);
        groupMembersTableDao = new GroupMembersTableDao(groupMembersTableDaoConfig, this);
        registerDao(GroupMembersTable.class, groupMembersTableDao);
    }

    public GroupMembersTableDao getGroupMembersTableDao() {
        return groupMembersTableDao;
    }
}
