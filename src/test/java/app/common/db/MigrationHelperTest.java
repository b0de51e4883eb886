/*
 * Builds an in-memory SQLite table in an older shape and wraps it in greenDAO's StandardDatabase.
 * It then runs MigrationHelper.onUpgrade from version 1 to 2 over it. Finally it loads the row
 * back through the DaoMaster session's generated DAO, to check that the old values survive and the
 * added chapter count starts at 0.
 */
package app.common.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dorbelio.seelm.mvvm.model.bean.dto.DaoMaster;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A schema upgrade rebuilds the tables and keeps the reading history rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationHelperTest {

    @Test
    public void upgradeKeepsHistoryRows() {
        Context context = RuntimeEnvironment.getApplication();
        // create(null) opens an in-memory database, so nothing is kept between runs.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // an older DTO_COMIC_HISTORY without the chapter columns
        db.execSQL("CREATE TABLE \"DTO_COMIC_HISTORY\" (\"ID\" TEXT PRIMARY KEY NOT NULL, \"NAME\" TEXT,"
                + " \"UID\" TEXT, \"UPDATE_TIME\" INTEGER NOT NULL)");
        db.execSQL("INSERT INTO DTO_COMIC_HISTORY (ID, NAME, UID, UPDATE_TIME) VALUES (?, ?, ?, ?)",
                new Object[]{"c1", "First comic", "u1", 1700000000000L});

        StandardDatabase database = new StandardDatabase(db);
        // The upgrade works on the wrapped database given as the first argument.
        new MigrationHelper(context, "upgrade-test.db").onUpgrade(database, 1, 2);

        DtoComicHistory history = new DaoMaster(database).newSession().getDtoComicHistoryDao().load("c1");
        assertEquals("First comic", history.getName());
        assertEquals("u1", history.getUid());
        assertEquals(1700000000000L, history.getUpdateTime());
        // The chapter count column did not exist before the upgrade, so the migrated row reads 0.
        assertEquals(0, history.getChapterCount());
    }
}
