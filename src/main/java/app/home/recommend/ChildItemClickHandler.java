/*
 * Forwards a tap on one cell of the recommendation grid to the item listener of the owning child
 * adapter. It passes along the binding, bean and position captured when the cell was bound.
 */
package app.home.recommend;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;

import app.ui.BaseAdapter;
import app.ui.binding.RatioImageCardBinding;

public final class ChildItemClickHandler implements View.OnClickListener {
    public final RecommendGridItem.RecommendChildAdapter outerHolder;
    public final RatioImageCardBinding binding;
    public final BannerInfo bannerInfo;
    public final int position;

    @Override
    public final void onClick(View v) {
        BaseAdapter.OnItemClickListener<RatioImageCardBinding, BannerInfo> listener =  outerHolder.itemClickListener;
        // The listener is read at click time, so a handler made for an earlier bind does nothing
        // once that adapter's listener has been cleared.
        if (listener != null) {
            listener.onItemClick(v, binding, bannerInfo, position);
        }
    }

    public ChildItemClickHandler(RecommendGridItem.RecommendChildAdapter outerHolder, RatioImageCardBinding binding, BannerInfo bannerInfo, int position) {
        this.outerHolder = outerHolder;
        this.binding = binding;
        this.bannerInfo = bannerInfo;
        this.position = position;
    }
}
