/*
 * Handles a click on a grid tile's footer by forwarding the tile's binding, entry and position,
 * all captured when the tile was bound, to the owning adapter's item click listener.
 */
package app.home.recommend;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;

import app.ui.BaseAdapter;
import app.ui.binding.RatioImageItemBinding;

public final class RecommendChildClickListener implements View.OnClickListener {
    public final RecommendItem.ChildAdapter adapter;
    public final RatioImageItemBinding binding;
    public final BannerInfo bannerInfo;
    public final int position;

    public RecommendChildClickListener(RecommendItem.ChildAdapter childAdapter, RatioImageItemBinding binding, BannerInfo bannerInfo, int i) {
        this.adapter = childAdapter;
        this.binding = binding;
        this.bannerInfo = bannerInfo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, not at construction, so one assigned after binding,
        // as RecommendItem.init does, still receives clicks. While it is null, clicks are ignored.
        BaseAdapter.OnItemClickListener<RatioImageItemBinding, BannerInfo> onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.bannerInfo, this.position);
        }
    }
}
