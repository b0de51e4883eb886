/*
 * Click handler for a dialog button. It collects the comics checked in the shelf collection
 * fragment's adapter and joins their ids with commas. It then hands that string to the fragment's
 * view model through onPageId and closes the dialog.
 */
package app.home.category;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.Comic;

import java.util.ArrayList;

import app.imagepick.DialogHelper;
import app.net.api.PageCallback;
import app.ui.adapter.ShelfCollectionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedIdsClickListener implements View.OnClickListener {

    public final DialogHelper host;

    public final ShelfCollectionFragment owner;

    public SelectedIdsClickListener(DialogHelper host, ShelfCollectionFragment owner) {
        this.host = host;
        this.owner = owner;
    }

    // Passes the ids of the checked comics, comma-separated, to the view model, then closes the dialog.
    @Override
    public final void onClick(View v) {
        ShelfCollectionAdapter adapter = this.owner.adapter;
        if (adapter != null) {
            ShelfCollectionAdapter adapter1 = adapter;
            ArrayList selected = new ArrayList();
            int i = 0;
            // checkedStates and items are read by the same index, so items must hold at least as
            // many entries as checkedStates.
            for (int limit = adapter1.checkedStates.size(); i < limit; ++i) {
                if ((Boolean) adapter1.checkedStates.get(i)) {
                    selected.add(adapter1.items.get(i));
                }
            }
            // With nothing checked, no request is made, but the dialog is still dismissed below.
            if (!selected.isEmpty()) {
                Comic comic = (Comic) selected.get(0);
                // The first id starts the string and each later id is prefixed with a comma; for
                // example, checked ids 5 and 9 give "5,9".
                StringBuilder builder = new StringBuilder(String.valueOf(comic.getId()));
                int n = 1;
                for (int limit2 = selected.size(); n < limit2; ++n) {
                    builder.append(",");
                    comic = (Comic) selected.get(n);
                    builder.append(comic.getId());
                }
                PageCallback viewModel = owner.viewModel;
                if (viewModel != null) {
                    String ids = builder.toString();
                    viewModel.onPageId(ids);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Reached only when neither missing-property branch threw, so a null adapter or view model
        // leaves the dialog open.
        host.dismiss();
    }
}
