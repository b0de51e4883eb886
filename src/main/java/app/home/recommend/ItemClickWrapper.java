/*
 * On a click it looks up the adapter's current item listener and, only if one is set, passes it
 * the clicked view along with the stored binding, banner data and position.
 */
package app.home.recommend;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;

import app.ui.BaseAdapter;
import app.ui.binding.RatioImageItemBinding;

/**
 * Click bridge for a RecommendItem.ChildAdapter row, carrying the row's binding, data and
 * position.
 */
@SuppressWarnings("unchecked")
public final class ItemClickWrapper implements View.OnClickListener {

    public final RecommendItem.ChildAdapter listener;
    public final RatioImageItemBinding binding;
    public final BannerInfo info;
    /**
     * This is the position at the time the row was bound. It is not refreshed if the list shifts
     * later.
     */
    public final int position;

    public ItemClickWrapper(RecommendItem.ChildAdapter listener, RatioImageItemBinding binding, BannerInfo info, int position) {
        this.listener = listener;
        this.binding = binding;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        BaseAdapter.OnItemClickListener<RatioImageItemBinding, BannerInfo> onItemClickListener = listener.itemClickListener;
        if (onItemClickListener != null) onItemClickListener.onItemClick(v, binding, info, position);
    }
}
