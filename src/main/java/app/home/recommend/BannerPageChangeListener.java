/*
 * Fills the book-name, author and description views of a BannerItem's binding from the entry for
 * the selected page. It reads the binding from the item on every call, so it always writes to that
 * item's current binding.
 */
package app.home.recommend;

import android.widget.TextView;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.widget.banner.Banner;

import java.util.List;

import app.ui.binding.BannerItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPageChangeListener implements Banner.OnPageChangeListener {
    public final List banners;
    public final BannerItem item;

    public BannerPageChangeListener(List list, BannerItem item) {
        this.banners = list;
        this.item = item;
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 maps to the last entry of the list.
        int index = i - 1;
        if (index == -1) {
            index = this.banners.size() - 1;
        }
        TextView textView = ((BannerItemBinding) this.item.getBinding()).subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvBookName");
        textView.setText(((BannerInfo) this.banners.get(index)).getTitle());
        String author = ((BannerInfo) this.banners.get(index)).getAuthor();
        TextView textView2 = ((BannerItemBinding) this.item.getBinding()).titleView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvAuthor");
        textView2.setText(author);
        TextView textView3 = ((BannerItemBinding) this.item.getBinding()).countView;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDesc");
        textView3.setText(((BannerInfo) this.banners.get(index)).getDesc());
    }
}
