package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.dorbelio.seelm.mvvm.view.activity.SearchActivity;

import java.util.ArrayList;

import app.imagepick.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

/** Clears search query history and hides history panel. */
public final class SearchHistoryClearListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final DialogHelper dialog;

    public SearchHistoryClearListener(SearchActivity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Empties the history tags before the panel is hidden, so reopening
        // the panel shows no old entries.
        activity.getBinding().tagView.setTags(new ArrayList<>());
        LinearLayout llHistory = activity.getBinding().historyTagContainer;
        // Throws with this message if the binding has no history layout.
        Intrinsics.checkNotNullExpressionValue(llHistory, "this.binding.llHistory");
        // GONE rather than INVISIBLE, so the empty panel takes no layout space.
        llHistory.setVisibility(View.GONE);
        // The confirming dialog is closed last, after the history is cleared.
        dialog.dismiss();
    }
}
