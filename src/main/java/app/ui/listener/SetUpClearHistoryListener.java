/*
 * Clears history from SetUpActivity's confirm dialog. It deletes every row through the comic
 * history DAO, wipes the search_history preferences, posts an IndexedValue event on the default
 * EventBus, refreshes the displayed cache size, and closes the dialog.
 */
package app.ui.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.dto.DaoSession;
import com.dorbelio.seelm.mvvm.view.activity.SetUpActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import app.common.db.DaoSessionHolder;
import app.holder.IndexedValue;
import app.imagepick.DialogHelper;

public final class SetUpClearHistoryListener implements View.OnClickListener {
    public final SetUpActivity activity;
    public final DialogHelper host;

    public SetUpClearHistoryListener(SetUpActivity setUpActivity, DialogHelper dialogHelper) {
        this.activity = setUpActivity;
        this.host = dialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AbstractDao<?, ?> myDtoComicHistoryDao;
        DaoSession daoSession = DaoSessionHolder.daoSession;
        // If the DAO session or its history DAO is unavailable, the database step is skipped and
        // the remaining steps still run.
        if (daoSession != null && (myDtoComicHistoryDao = daoSession.getDtoComicHistoryDao()) != null) {
            myDtoComicHistoryDao.deleteAll();
        }
        Context context = this.activity;
        SharedPreferences.Editor editor = context.getSharedPreferences("search_history", Context.MODE_PRIVATE).edit();
        // clear followed by apply removes every key in search_history; apply writes asynchronously
        // and reports no failure.
        editor.clear();
        editor.apply();
        EventBus.getDefault().post(new IndexedValue(113, null));
        // Called after the deletions above have been issued, so the recomputed size follows them.
        this.activity.updateCacheSize();
        this.host.dismiss();
    }
}
