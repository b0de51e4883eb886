/*
 * Opens the banner entry at the clicked position through AdNavigator.openBanner. The position
 * indexes banners directly, and a position outside the list throws IndexOutOfBoundsException.
 */
package app.home.recommend;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.widget.banner.Banner;

import java.util.List;

import app.pay.bridge.AdNavigator;

public final class BannerItemClickListener implements Banner.OnItemClickListener {
    public final List banners;

    public BannerItemClickListener(List list) {
        this.banners = list;
    }

    @Override
    public void onItemClick(View view, int i) {
        AdNavigator.openBanner((BannerInfo) this.banners.get(i));
    }
}
