/*
 * Footer row of the recommendation list that shows one string: the constructor stores it as the
 * item data and init writes it into the row's text view.
 */
package app.home.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.ItemBinder;
import app.ui.binding.ItemHomeRecommendBottomBinding;
import com.dorbelio.seelm.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 推荐列表底部文字
 */
public final class RecommendBottomItem extends ItemBinder {

    public RecommendBottomItem(String str) {
        super(str);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_bottom;
    }

    @Override
    public void init() {
        TextView textView = ((ItemHomeRecommendBottomBinding) getBinding()).second;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        textView.setText((CharSequence) this.data);
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The inflated root must itself be a TextView, because it serves both as the binding root
        // and as the text field; any other root fails the cast.
        ItemHomeRecommendBottomBinding twoTextBinding2 = new ItemHomeRecommendBottomBinding((TextView) view, (TextView) view);
        Intrinsics.checkNotNullExpressionValue(twoTextBinding2, "ItemHomeRecommendBottomBinding.bind(view)");
        return twoTextBinding2;
    }

}
