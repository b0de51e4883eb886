/*
 * Maps DtoComic to the DTO_COMIC table for greenDAO. Writes go through bindValues, which copies
 * the fields into statement parameters. Reads go through readKey and readEntity, which take
 * columns from a cursor starting at a given offset. Because the key column is an alias of SQLite's
 * rowid, an insert with a null id gets a key from the database, and updateKeyAfterInsert copies
 * that key back into the entity.
 */
package com.dorbelio.seelm.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DTO_COMIC".
 */
public class DtoComicDao extends AbstractDao<DtoComic, Long> {

    public static final String TABLENAME = "DTO_COMIC";

    /**
     * Properties of entity DtoComic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity adds to the cursor offset. "_id
         * INTEGER PRIMARY KEY" makes this column SQLite's rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public DtoComicDao(DaoConfig config) {
        super(config);
    }

    public DtoComicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_COMIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_COMIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoComic entity) {
        // Clearing first means a null field is sent as NULL and does not keep the previous
        // entity's value on a reused statement. Bind indexes are 1-based, one above each
        // property's ordinal.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding for Android's own statement type. Any change to one overload must also be made
     * in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoComic entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the column with ordinal n
        // is read at offset + n.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DtoComic readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL stays null instead of becoming 0 or
        // an empty value.
        DtoComic entity = new DtoComic( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DtoComic entity, int offset) {
        // Fills an existing instance in place, which greenDAO uses when refreshing an entity it
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(DtoComic entity, long rowId) {
        // Stores the rowid SQLite assigned. For example, inserting with id null into an empty
        // table gives 1, which becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DtoComic entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DtoComic entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
