/*
 * Holds one BannerInfo and, on a click, starts the details activity for its book through
 * ActivityRouter.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;

import app.fragment.ActivityRouter;

/**
 * Opens the details of the comic a hot-search row stands for.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final BannerInfo data;

    public BannerClickListener(BannerInfo data) {
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Only the book id is passed in the extras, under the key "id", not the rest of the row's
        // data.
        bundle.putString("id", data.getBookId());
        ActivityRouter.start(ComicDetailsActivity.class, bundle);
    }
}
