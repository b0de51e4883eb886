/*
 * Click listener for one card in RecommendSectionA's child list. It holds the card's binding,
 * banner data and bound position, and on each click forwards them to the item listener the adapter
 * holds at that moment.
 */
package app.home.recommend;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;

import app.ui.BaseAdapter;
import app.ui.binding.BookCardBinding;

@SuppressWarnings("unchecked")
public final class ChildItemClickWrapper implements View.OnClickListener {

    public final RecommendSectionA.ChildAdapterA listener;
    public final BookCardBinding binding;
    public final BannerInfo info;
    public final int position;

    public ChildItemClickWrapper(RecommendSectionA.ChildAdapterA listener, BookCardBinding binding, BannerInfo info, int position) {
        this.listener = listener;
        this.binding = binding;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read when the click happens, so one set or cleared after binding still
        // counts. With none set, the click does nothing.
        BaseAdapter.OnItemClickListener<BookCardBinding, BannerInfo> onItemClickListener = listener.itemClickListener;
        if (onItemClickListener != null) onItemClickListener.onItemClick(v, binding, info, position);
    }
}
