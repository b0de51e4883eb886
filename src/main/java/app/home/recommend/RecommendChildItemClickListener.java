/*
 * Serves as the item click listener of RecommendItem's grid. It casts the untyped arguments to the
 * tile binding and its BannerInfo, fails on either being null, and opens the entry through
 * AdNavigator.openBanner.
 */
package app.home.recommend;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;

import app.pay.bridge.AdNavigator;
import app.ui.BaseAdapter;
import app.ui.binding.RatioImageItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendChildItemClickListener implements BaseAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object o, Object o1, int i) {
        RatioImageItemBinding binding = (RatioImageItemBinding) o;
        BannerInfo bannerInfo = (BannerInfo) o1;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(bannerInfo, "data");
        AdNavigator.openBanner(bannerInfo);
    }
}
