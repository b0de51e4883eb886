/*
 * Upgrades the greenDAO schema for the two DAO tables in daoClasses while keeping their rows.
 * onUpgrade copies each existing table into a temporary table, drops and recreates every table,
 * then copies back the columns the old and new schemas share, gives new NOT NULL columns a literal
 * value, and drops each temporary table. Table checks, column reading and the by-name fallback
 * come from DbMigrationSupport, whose static weakListener is set here before it is read.
 */
package app.common.db;

import android.content.Context;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.dorbelio.seelm.mvvm.model.bean.dto.DaoMaster;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicDao;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationHelper
        extends DaoMaster.OpenHelper {

    public MigrationHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        DbMigrationSupport migrationSupport = DbMigrationSupport.instance;
        DbMigrationSupport.Listener listener = new DbMigrationSupport.Listener() {

            @Override
            public void createAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void dropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        };
        Class[] daoClasses = new Class[]{DtoComicDao.class, DtoComicHistoryDao.class};

        // Published through the static field so that the recreate step below can fetch it. Because
        // the reference is weak it may already be cleared, which is why that step checks for null.
        DbMigrationSupport.weakListener = new WeakReference<>(listener);

        // copy the current data of every existing table into a temporary table
        for (Class daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            if (migrationSupport.tableExists(db, false, tableName)) {
                String tempTableName = null;
                try {
                    tempTableName = daoConfig.tablename + "_TEMP";
                    // Removes a temporary table left by an earlier attempt, since CREATE would
                    // fail if the name were already taken.
                    db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                    db.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                    migrationSupport.logDaoConfig(daoConfig);
                } catch (SQLException e) {
                    Log.e("MigrationHelper", "\u3010Failed to generate temp table\u3011" + tempTableName, e);
                }
            }
        }

        // recreate the tables, through the listener if it is still alive
        DbMigrationSupport.Listener storedListener = null;
        WeakReference<DbMigrationSupport.Listener> reference = DbMigrationSupport.weakListener;
        if (reference != null) {
            storedListener = reference.get();
        }
        // If the listener is gone, each DAO's dropTable and createTable are invoked by name
        // instead, with the same if-exists and if-not-exists flags.
        if (storedListener != null) {
            storedListener.dropAllTables(db, true);
            storedListener.createAllTables(db, false);
        } else {
            migrationSupport.invokeDaoMethod(db, "dropTable", true, daoClasses);
            migrationSupport.invokeDaoMethod(db, "createTable", false, daoClasses);
        }

        // move the saved data back, filling new not-null columns with their default values
        for (Class daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename + "_TEMP";
            // Tables without a temporary copy, whether new or whose copy failed, stay empty as
            // freshly created.
            if (!migrationSupport.tableExists(db, true, tempTableName)) {
                continue;
            }
            try {
                List<DbMigrationSupport.ColumnInfo> newColumns = DbMigrationSupport.ColumnInfo.readColumns(db, tableName);
                List<DbMigrationSupport.ColumnInfo> tempColumns = DbMigrationSupport.ColumnInfo.readColumns(db, tempTableName);
                ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                // Only columns found in both schemas are copied as they are, in the temporary
                // table's order, matched through ColumnInfo equality.
                for (DbMigrationSupport.ColumnInfo column : tempColumns) {
                    if (newColumns.contains(column)) {
                        String quotedName = "`" + column.name + "`";
                        intoColumns.add(quotedName);
                        selectColumns.add(quotedName);
                    }
                }
                // New NOT NULL columns would reject NULL, so each gets a literal. For a column
                // score with default 0 the select item is '0' AS `score`; with no default it is ''
                // AS `score`. New nullable columns are left out and stay NULL.
                for (DbMigrationSupport.ColumnInfo column : newColumns) {
                    if (column.notNull && !tempColumns.contains(column)) {
                        String quotedName = "`" + column.name + "`";
                        intoColumns.add(quotedName);
                        selectColumns.add((column.defaultValue != null ? "'" + column.defaultValue + "' AS " : "'' AS ") + quotedName);
                    }
                }
                if (intoColumns.size() != 0) {
                    // REPLACE INTO overwrites a row whose key already exists instead of aborting
                    // the whole copy.
                    db.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns) + ") SELECT "
                            + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                }
                // Runs even when nothing was inserted, so the temporary table does not linger.
                db.execSQL("DROP TABLE " + tempTableName);
            } catch (SQLException e) {
                // On failure the temporary table is not dropped here; SQLite discards TEMPORARY
                // tables when the connection closes.
                Log.e("MigrationHelper", "\u3010Failed to restore data from temp table \u3011" + tempTableName, e);
            }
        }
    }
}
