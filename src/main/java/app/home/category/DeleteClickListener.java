/*
 * Deletes the selected history entries once the user confirms. It splits the fragment adapter's
 * items by their check flags and keeps only the unchecked ones in the adapter. It then deletes the
 * checked ones through the history DAO in one transaction. Afterwards it refreshes the fragment's
 * empty view, select-all state and delete button, shows a toast, leaves edit mode when nothing
 * remains, hides the loading view and dismisses the dialog host.
 */
package app.home.category;

import android.content.Context;
import android.view.View;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.dto.DaoSession;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;

import app.common.db.DaoSessionHolder;
import app.imagepick.DialogHelper;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import app.ui.BaseAdapter;
import app.ui.adapter.ShelfHistoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.listener.VisibilityListener;

public final class DeleteClickListener implements View.OnClickListener {
    public final Context context;
    public final DialogHelper host;
    public final ShelfHistoryFragment fragment;

    public DeleteClickListener(Context context, DialogHelper host, ShelfHistoryFragment fragment) {
        this.context = context;
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShelfHistoryAdapter adapter = fragment.adapter;
        if (adapter == null) {
            // If the adapter was never set, this throws before any item is touched.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        ArrayList uncheckedItems = new ArrayList<>();
        ArrayList checkedItems = new ArrayList<>();

        // Split the items into kept and selected ones by their check flags
        int size = adapter.checkedList.size();
        // checkedList and items are read at the same index, so items must have at least as many
        // entries as checkedList; for example, flags [false, true, false] keep items 0 and 2 and
        // delete item 1.
        for (int i = 0; i < size; i++) {
            if (adapter.checkedList.get(i) == false) {
                uncheckedItems.add(adapter.items.get(i));
            } else {
                checkedItems.add(adapter.items.get(i));
            }
        }
        // The visible list shrinks here, before the database delete, so it stays shrunk even if
        // the delete fails.
        adapter.replaceAll(uncheckedItems);

        AbstractDao dtoComicHistoryDao;
        DaoSession daoSession = DaoSessionHolder.daoSession;
        if (daoSession != null) {
            dtoComicHistoryDao = daoSession.getDtoComicHistoryDao();
        } else {
            dtoComicHistoryDao = null;
        }
        try {
            // Without a session the DAO is null, so this throws inside the try; the failure is
            // only logged and the refresh steps still run.
            Intrinsics.checkNotNull(dtoComicHistoryDao);
            dtoComicHistoryDao.deleteInTx(checkedItems);
        } catch (Exception e) {
            e.printStackTrace();
        }

        fragment.updateEmptyView();
        fragment.updateCheckAllState();
        fragment.updateDeleteButton();
        String message = fragment.getString(R.string.delete_success);
        // A null resource string produces an empty toast.
        ToastUtil.show(context, message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
        BaseAdapter baseAdapter = fragment.adapter;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Read after replaceAll, so the count covers only the kept items.
        if (baseAdapter.getItemCount() == 0) {
            fragment.setEditMode(false);
        }
        VisibilityListener visibilityListener = fragment.loadingView;
        if (visibilityListener != null) {
            visibilityListener.onHide();
        }
        host.dismiss();
    }
}
