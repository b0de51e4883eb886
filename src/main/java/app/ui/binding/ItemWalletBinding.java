package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * A coin package in the wallet's grid (item_wallet): its icon, coin count, price and the
 * first-recharge label. The whole item is the click target.
 */
public final class ItemWalletBinding implements ViewBinding {

    public final FrameLayout frameLayout;
    public final ImageView iconImage;
    public final TextView tvCount;
    public final TextView tvPrice;
    public final TextView tvFirst;

    public ItemWalletBinding(FrameLayout frameLayout, ImageView iconImage, TextView tvCount,
            TextView tvPrice, TextView tvFirst) {
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvFirst = tvFirst;
    }

    @Override
    public View getRoot() {
        return frameLayout;
    }

    public static ItemWalletBinding bind(View view) {
        // The ids do not follow the field names: title_text is the coin count, extra_text the
        // price, and subtitle_text the first-recharge label.
        return new ItemWalletBinding((FrameLayout) view, view.findViewById(R.id.icon_image),
                view.findViewById(R.id.title_text), view.findViewById(R.id.extra_text),
                view.findViewById(R.id.subtitle_text));
    }
}
