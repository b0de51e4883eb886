/*
 * Forwards a click on a chapter card to the adapter's item-click listener, passing the binding,
 * chapter and position captured when this listener was built.
 */
package app.ui.adapter;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.ChapterList;

import app.ui.BaseAdapter;
import app.ui.binding.CardItemBinding;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterCatalogAdapter adapter;
    public final CardItemBinding comic;
    public final ChapterList chapter;
    public final int position;

    public ChapterClickListener(ChapterCatalogAdapter adapter, CardItemBinding comic, ChapterList chapter, int varpos) {
        super();
        this.adapter = adapter;
        this.comic = comic;
        this.chapter = chapter;
        this.position = varpos;
    }

    @Override
    public void onClick(View v) {
        BaseAdapter.OnItemClickListener<CardItemBinding, ChapterList> itemClickListener;
        // The listener is read from the adapter at click time, so one set after binding still gets
        // the click; with none set, the click does nothing.
        if ((itemClickListener = this.adapter.itemClickListener) != null) {
            itemClickListener.onItemClick(v, this.comic, this.chapter, this.position);
        }

    }
}
