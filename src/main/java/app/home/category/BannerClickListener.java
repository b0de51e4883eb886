/*
 * Opens the ad at the clicked banner position, using that position as an index into the list given
 * at construction, which the cast requires to hold AD objects.
 */
package app.home.category;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.widget.banner.Banner;

import java.util.List;

import app.pay.bridge.AdNavigator;

public final class BannerClickListener implements Banner.OnItemClickListener {
    public final List list;

    public BannerClickListener(List list) {
        this.list = list;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        AdNavigator.openAd((AD) list.get(position));
    }
}
