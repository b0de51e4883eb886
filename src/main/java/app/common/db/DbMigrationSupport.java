package app.common.db;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for {@link MigrationHelper}: table lookup, column listing and the table recreation
 * callbacks.
 */
public final class DbMigrationSupport {

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final DbMigrationSupport instance = new DbMigrationSupport();

    /**
     * Set by the migration before it runs; when the listener has been collected the tables are
     * recreated through the DAO classes' static methods instead.
     */
    public static WeakReference<Listener> weakListener;

    private DbMigrationSupport() {
        super();
    }

    /**
     * Drops and creates all tables at once, normally through DaoMaster.
     */
    public interface Listener {

        /**
         * With ifNotExists true, tables that already exist are kept instead of making the create
         * fail.
         */
        void createAllTables(Database db, boolean ifNotExists);

        /**
         * With ifExists true, the drop passes over missing tables instead of failing.
         */
        void dropAllTables(Database db, boolean ifExists);
    }

    /**
     * Whether a table of this name exists, looked up in sqlite_temp_master for temporary tables
     * and in sqlite_master otherwise.
     */
    public final boolean tableExists(Database db, boolean isTemp, String tableName) {
        // A null database or an empty name counts as no table, and nothing is queried.
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        // Temporary tables are listed only in sqlite_temp_master, so a temporary lookup must ask
        // there.
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = null;
        int count = 0;
        try {
            // The table name is bound as a parameter; only the fixed master name is concatenated.
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            // A null or empty cursor gives no count, which is treated as the table not existing.
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            count = cursor.getInt(0);
        } catch (Exception e) {
            // A failed query is logged and count stays 0, so the answer is false.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return and an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

    /**
     * Logs the table of a DAO with its columns.
     */
    public final void logDaoConfig(DaoConfig daoConfig) {
        Log.d("MigrationHelper", "\u3010Table\u3011" + daoConfig.tablename + "\n ---Columns-->"
                + TextUtils.join(",", daoConfig.allColumns));
    }

    /**
     * Calls the static method (Database, boolean) of this name, such as createTable or dropTable,
     * on each DAO class.
     */
    public final void invokeDaoMethod(Database db, String methodName, boolean flag, Class<?>[] daoClasses) {
        // A single try wraps the loop. The first DAO that lacks the method or throws stops the
        // rest, and the error is only logged.
        try {
            for (Class<?> daoClass : daoClasses) {
                // getDeclaredMethod sees only methods declared on the class itself. The null
                // target below means the method must be static.
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One column of a table, as PRAGMA table_info lists it. Two columns are equal when their names
     * are.
     */
    public static final class ColumnInfo {

        public String name;
        public boolean notNull;
        public String defaultValue;

        @Override
        public boolean equals(Object o) {
            // Only names count, so the same column with a changed NOT NULL or default still
            // matches.
            return this == o || o != null && getClass() == o.getClass() && name.equals(((ColumnInfo) o).name);
        }

        @Override
        public int hashCode() {
            // This hashes the name alone, which keeps it consistent with equals.
            return name.hashCode();
        }

        public static List<ColumnInfo> readColumns(Database db, String tableName) {
            List<ColumnInfo> columns = new ArrayList<>();
            // The name is back-quoted so that a table named like an SQL keyword still works.
            Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
            // No cursor gives an empty list, never null.
            if (cursor == null) {
                return columns;
            }
            try {
                int nameIndex = cursor.getColumnIndex("name");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int defaultIndex = cursor.getColumnIndex("dflt_value");
                while (cursor.moveToNext()) {
                    ColumnInfo column = new ColumnInfo();
                    column.name = cursor.getString(nameIndex);
                    column.notNull = cursor.getInt(notNullIndex) == 1;
                    // dflt_value is the default as SQL text, or null when the column has none.
                    column.defaultValue = cursor.getString(defaultIndex);
                    columns.add(column);
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close();
            }
            return columns;
        }
    }
}
