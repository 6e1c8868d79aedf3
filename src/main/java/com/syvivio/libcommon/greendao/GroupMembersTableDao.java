/*
 * Maps GroupMembersTable entities to the group_members table for greenDAO: static methods create
 * and drop the table, the bindValues overloads write an entity into a prepared statement, and
 * readKey and readEntity read it back from a cursor. Column order is shared by Properties, the
 * CREATE statement, the bind indexes and the cursor offsets, so they must change together. The row
 * id is the key, filled in on insert when the entity has none.
 */
package com.syvivio.libcommon.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvivio.libcommon.greendao.table.GroupMembersTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "group_members" (entity {@link GroupMembersTable}).
 */
public class GroupMembersTableDao extends AbstractDao<GroupMembersTable, Long> {

    public static final String TABLENAME = "group_members";

    /**
     * Properties of entity GroupMembersTable; read by greenDAO's DaoConfig by reflection.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "group_id");
        public final static Property GroupMembersId = new Property(2, String.class, "groupMembersId", false, "group_members_id");
        public final static Property IsManager = new Property(3, int.class, "isManager", false, "is_manager");
    }

    public GroupMembersTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // group_members_id is UNIQUE, so a plain insert of a member id already stored fails with a
        // constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"group_members\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"group_id\" TEXT NOT NULL ," +
                "\"group_members_id\" TEXT NOT NULL UNIQUE ," +
                "\"is_manager\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group_members\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMembersTable entity) {
        // Clears values left from an earlier use of the statement; a null id then leaves parameter
        // 1 NULL, and SQLite assigns the row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getGroupId());
        stmt.bindString(3, entity.getGroupMembersId());
        stmt.bindLong(4, entity.getIsManager());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMembersTable entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException for null, so group and member ids
        // must be set before saving.
        stmt.bindString(2, entity.getGroupId());
        stmt.bindString(3, entity.getGroupMembersId());
        stmt.bindLong(4, entity.getIsManager());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of _id in the row; a NULL id reads as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public GroupMembersTable readEntity(Cursor cursor, int offset) {
        // Reads offset to offset+3 in Properties order, e.g. with offset 0 the member id comes
        // from column 2 and isManager from column 3.
        return new GroupMembersTable(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getString(offset + 1),
                cursor.getString(offset + 2),
                cursor.getInt(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, GroupMembersTable entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setGroupId(cursor.getString(offset + 1));
        entity.setGroupMembersId(cursor.getString(offset + 2));
        entity.setIsManager(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupMembersTable entity, long rowId) {
        // Copies SQLite's new row id into the entity so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupMembersTable entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupMembersTable entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
