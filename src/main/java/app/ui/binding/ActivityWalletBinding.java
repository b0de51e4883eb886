/*
 * Gives typed access to the views of the activity_wallet layout. inflate builds the tree without a
 * parent, looks up each child by id and passes the children to the constructor in parameter order.
 * The constructor keeps every child except contentLayout and linearLayout in public final fields.
 * getRoot returns the ConstraintLayout root, which the caller must attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * 视图绑定类，根布局为 ConstraintLayout。部分构造参数未保存为字段。
 */
public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView indexText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final DragFloatActionView floatButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView captionText;

    /**
     * Arguments bind by position, and several share a type, so leftImage and rightImage, or
     * indexText and captionText, could trade places without a compile error. contentLayout and
     * linearLayout are accepted but not stored.
     */
    public ActivityWalletBinding(@NonNull ConstraintLayout rootView,
                              @NonNull Banner banner,
                              @NonNull TextView indexText,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull CardView cardView,
                              @NonNull DragFloatActionView floatButton,
                              @NonNull FrameLayout frameLayout,
                              @NonNull ImageView leftImage,
                              @NonNull ImageView rightImage,
                              @NonNull LinearLayout linearLayout,
                              @NonNull RecyclerView itemList,
                              @NonNull SpringLayout springLayout,
                              @NonNull TextView captionText) {
        this.rootView = rootView;
        this.banner = banner;
        this.indexText = indexText;
        this.cardView = cardView;
        this.floatButton = floatButton;
        this.frameLayout = frameLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.itemList = itemList;
        this.springLayout = springLayout;
        this.captionText = captionText;
    }

    /**
     * Returns the same root instance on every call; the binding never attaches it to a parent
     * itself.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root element's layout_ attributes produce no LayoutParams
        // here, and the tree stays detached until the caller adds it.
        View root = inflater.inflate(R.layout.activity_wallet, null, false);
        // Each findViewById result is cast to its parameter's type, so a view of another class
        // under that id throws ClassCastException, and a missing id passes null unchecked. Ids map
        // by position, for example balance to indexText, cvAd to cardView, rv to itemList and
        // wallet_caption to captionText.
        return new ActivityWalletBinding((ConstraintLayout) root, root.findViewById(R.id.banner),
                root.findViewById(R.id.balance), root.findViewById(R.id.wallet_content),
                root.findViewById(R.id.cvAd), root.findViewById(R.id.floatButton), root.findViewById(R.id.fl),
                root.findViewById(R.id.leftImage), root.findViewById(R.id.rightImage),
                root.findViewById(R.id.linearLayout), root.findViewById(R.id.rv),
                root.findViewById(R.id.springLayout), root.findViewById(R.id.wallet_caption));
    }
}
