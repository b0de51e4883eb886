/*
 * Handles a tap on a shelf entry in one of two ways, chosen by the adapter's editMode. Outside
 * edit mode it builds a Bundle with the comic id, the chapter id from the local history table when
 * a row is found, and a fade flag. It then posts that Bundle on the default EventBus together with
 * a snapshot of the cover and the cover's screen position. In edit mode it flips the entry's
 * checked state instead, and in both cases the adapter's item-click listener, if set, is called
 * afterwards.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.dto.DaoSession;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.ui.BaseAdapter;
import app.ui.binding.LinearInfoBinding;
import app.ui.model.BitmapPayload;

public final class ShelfCollectionClickListener implements View.OnClickListener {
    public final ShelfCollectionAdapter adapter;
    public final Comic comic;
    public final LinearInfoBinding holder;
    public final int position;

    public ShelfCollectionClickListener(ShelfCollectionAdapter adapter, Comic comic, LinearInfoBinding holder, int varpos) {
        super();
        this.adapter = adapter;
        this.comic = comic;
        this.holder = holder;
        this.position = varpos;
    }

    @Override
    public void onClick(View v) {
        DtoComicHistory history;
        DaoSession daoSession;
        Bundle bundle;
        if (!adapter.editMode) {

            bundle = new Bundle();
            bundle.putString("comicId", comic.getId());
            String comicId = comic.getId();
            // history entry of this comic whose uid matches, or is empty
            try {
                daoSession = DaoSessionHolder.daoSession;
                QueryBuilder<DtoComicHistory> queryBuilder = daoSession.getDtoComicHistoryDao().queryBuilder();
                Property uid = DtoComicHistoryDao.Properties.Uid;
                // unique() throws if more than one row matches; that and any other failure is
                // caught below and treated as no history, so the bundle then carries no chapterId.
                history = queryBuilder.where(DtoComicHistoryDao.Properties.Id.eq(comicId),
                        queryBuilder.or(uid.eq(GlobalState.userId), uid.eq(""))).build().unique();
            } catch (Exception e) {
                e.printStackTrace();
                history = null;
            }

            if (history != null) {
                bundle.putString("chapterId", history.getChapterId());
            }

            bundle.putBoolean("fade", true);
            // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
            int[] loc = new int[2];
            holder.avatarImage.getLocationOnScreen(loc);
            Log.d("getLocationOnScreen", " x = " + loc[0] + " y = " + loc[1]);
            // snapshot of the cover, posted with its on-screen position
            View snapshotView = holder.avatarImage;
            snapshotView.setDrawingCacheEnabled(true);
            // The cache bitmap is copied before the cache is switched off, since disabling the
            // cache releases the bitmap the copy is taken from.
            Bitmap bitmap = Bitmap.createBitmap(snapshotView.getDrawingCache());
            snapshotView.setDrawingCacheEnabled(false);
            BitmapPayload payload = new BitmapPayload(bitmap, loc[0], loc[1], bundle);
            EventBus.getDefault().post(payload);
        } else {
            // Flips the stored flag at the position captured at bind time, then calls
            // toggleChecked with the same position.
            adapter.checkedStates.set(position, !adapter.checkedStates.get(position));
            adapter.toggleChecked(position);
        }

        BaseAdapter.OnItemClickListener<LinearInfoBinding, Comic> itemClickListener;
        if ((itemClickListener = adapter.itemClickListener) != null) {
            itemClickListener.onItemClick(v, holder, comic, position);
        }

    }
}
