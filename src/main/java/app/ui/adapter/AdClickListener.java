package app.ui.adapter;

import android.view.View;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

import app.ui.listener.VipRemoveAdClickListener;

/**
 * The badge on an in-chapter ad slot: it leads to the VIP page that removes ads, as the reader's
 * remove-ad button does.
 */
public final class AdClickListener implements View.OnClickListener {
    public final ComicImageAdapter adapter;

    public AdClickListener(ComicImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Throws ClassCastException unless the adapter's context is a ComicReadActivityV2.
        new VipRemoveAdClickListener((ComicReadActivityV2) adapter.context).onClick(view);
    }
}
