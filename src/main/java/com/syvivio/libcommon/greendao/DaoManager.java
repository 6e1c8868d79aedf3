/*
 * Holds one lazily opened greenDAO session: init keeps the application context and drops any old
 * session, and the first mapper request opens the writable database.
 */
package com.syvivio.libcommon.greendao;

import android.content.Context;

import com.syvivio.libcommon.greendao.mapper.GroupMembersMapper;

/**
 * 数据库管理：Application中init，首次使用时打开数据库
 */
public class DaoManager {
    private static final String DB_NAME = "onedao.db";
    private static final DaoManager instance = new DaoManager();

    private Context mContext;
    private DaoSession mDaoSession;

    public static DaoManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDaoSession = null;
    }

    /**
     * Synchronized so threads racing on first use open the database only once.
     */
    private synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DaoMaster.OpenHelper(mContext, DB_NAME).getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    public GroupMembersMapper getGroupMembersMapper() {
        // Each call wraps the same session DAO in a new mapper.
        return new GroupMembersMapper(getDaoSession().getGroupMembersTableDao());
    }
}
