/*
 * Gives typed access to the views of the activity_vip layout. inflate builds the tree without a
 * parent, looks up each child under a vip_-prefixed id (springLayout excepted) and passes the
 * results to the constructor in parameter order. The constructor keeps a subset in public final
 * fields; among the discarded arguments are extraText, contentLayout, the five VipIconView
 * arguments and coverImage. getRoot returns the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

import com.dorbelio.seelm.mvvm.view.widget.DragFloatActionView;
import com.dorbelio.seelm.mvvm.view.widget.ShadowLayout;
import com.dorbelio.seelm.mvvm.view.widget.TextSwitchView;
import com.dorbelio.seelm.mvvm.view.widget.VipIconView;
import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

/**
 * 视图绑定类，根布局为 FrameLayout。部分构造参数未保存为字段。
 */
public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Filled from vip_shadow. The vip_extra TextView just before it in the argument list is not
     * kept.
     */
    @NonNull
    public final ShadowLayout shadowLayout;
    /**
     * Filled from vip_float. The vip_content ConstraintLayout looked up just before it is passed
     * in but never stored.
     */
    @NonNull
    public final DragFloatActionView floatActionView;
    /**
     * topFrame and bottomFrame are the only FrameLayout children kept, and they come from vip_top
     * and vip_bottom. vip_bottom_text feeds a separate TextView argument that is discarded.
     */
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    /**
     * The five VipIconView arguments and coverImage that precede backImage are dropped. The six
     * ImageView fields starting here come from vip_back, vip_share, vip_like, vip_comment,
     * vip_more and vip_menu, in that order.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final ImageView commentImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final TextView nameText;
    /**
     * Typed as SpringScrollView, so the vip_scroll lookup is cast to that class and throws
     * ClassCastException if the layout holds another type there.
     */
    @NonNull
    public final SpringScrollView scrollView;
    @NonNull
    public final TextView priceText;
    /**
     * Filled from vip_avatar. The vip_label TextView that sits between priceText and this field in
     * the argument list is not stored.
     */
    @NonNull
    public final RoundImageView avatarImage;
    /**
     * listView and gridView are separate RecyclerView fields fed by vip_list and vip_grid. This
     * class gives neither an adapter nor a layout manager.
     */
    @NonNull
    public final RecyclerView listView;
    /**
     * The one lookup without the vip_ prefix, which uses R.id.springLayout. The vip_hint TextView
     * passed after it is dropped.
     */
    @NonNull
    public final SpringLayout springLayout;
    /**
     * A plain View from vip_divider, distinct from separatorView (vip_separator) and from the
     * discarded lineView (vip_line).
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    /**
     * Filled from vip_switch. The vip_arrow ImageView and vip_tip TextView just before it are
     * dropped.
     */
    @NonNull
    public final TextSwitchView switchView;
    /**
     * The vip_line View and the vip_tag, vip_count and vip_summary TextViews between switchView
     * and this field are dropped. From dateText through versionText, eleven consecutive TextView
     * arguments are all kept.
     */
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView versionText;
    /**
     * Filled from vip_grid, after the dropped vip_side and vip_bottom_text TextViews.
     */
    @NonNull
    public final RecyclerView gridView;
    /**
     * Last stored field. The vip_action, vip_close and vip_more_text arguments after it are
     * discarded.
     */
    @NonNull
    public final View separatorView;

    /**
     * inflate() finds the views of activity_vip (the VIP page) and passes them here. The
     * 55 arguments are positional, and many share a type, such as TextView or ImageView. Inserting
     * a parameter or reordering them therefore silently shifts every later view into the wrong
     * field without a compile error.
     */
    public HomeFragmentBinding(@NonNull FrameLayout rootView,
                               @NonNull TextView extraText,
                               @NonNull ShadowLayout shadowLayout,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull DragFloatActionView floatActionView,
                               @NonNull FrameLayout topFrame,
                               @NonNull FrameLayout bottomFrame,
                               @NonNull VipIconView vipIcon1,
                               @NonNull VipIconView vipIcon2,
                               @NonNull VipIconView vipIcon3,
                               @NonNull VipIconView vipIcon4,
                               @NonNull VipIconView vipIcon5,
                               @NonNull ImageView coverImage,
                               @NonNull ImageView backImage,
                               @NonNull ImageView shareImage,
                               @NonNull ImageView likeImage,
                               @NonNull ImageView commentImage,
                               @NonNull ImageView moreImage,
                               @NonNull ImageView menuImage,
                               @NonNull TextView nameText,
                               @NonNull SpringScrollView scrollView,
                               @NonNull TextView priceText,
                               @NonNull TextView labelText,
                               @NonNull RoundImageView avatarImage,
                               @NonNull RecyclerView listView,
                               @NonNull SpringLayout springLayout,
                               @NonNull TextView hintText,
                               @NonNull View divider,
                               @NonNull TextView titleText,
                               @NonNull TextView descText,
                               @NonNull ImageView arrowImage,
                               @NonNull TextView tipText,
                               @NonNull TextSwitchView switchView,
                               @NonNull View lineView,
                               @NonNull TextView tagText,
                               @NonNull TextView countText,
                               @NonNull TextView summaryText,
                               @NonNull TextView dateText,
                               @NonNull TextView ratingText,
                               @NonNull TextView statusText,
                               @NonNull TextView infoText,
                               @NonNull TextView addressText,
                               @NonNull TextView phoneText,
                               @NonNull TextView emailText,
                               @NonNull TextView linkText,
                               @NonNull TextView footerText,
                               @NonNull TextView noteText,
                               @NonNull TextView versionText,
                               @NonNull TextView sideText,
                               @NonNull TextView bottomText,
                               @NonNull RecyclerView gridView,
                               @NonNull View separatorView,
                               @NonNull TextView actionText,
                               @NonNull ImageView closeImage,
                               @NonNull TextView moreText) {
        // Only copies references into fields and checks nothing. A null from an id that inflate
        // could not find ends up in the matching field.
        this.rootView = rootView;
        this.shadowLayout = shadowLayout;
        this.floatActionView = floatActionView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.likeImage = likeImage;
        this.commentImage = commentImage;
        this.moreImage = moreImage;
        this.menuImage = menuImage;
        this.nameText = nameText;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.avatarImage = avatarImage;
        this.listView = listView;
        this.springLayout = springLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.descText = descText;
        this.switchView = switchView;
        this.dateText = dateText;
        this.ratingText = ratingText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.linkText = linkText;
        this.footerText = footerText;
        this.noteText = noteText;
        this.versionText = versionText;
        this.gridView = gridView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout cast in inflate. getRoot is declared to return View here, so
        // callers that need the FrameLayout type read rootView directly.
        return rootView;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the tree is detached, and the root's layout_
        // attributes yield no LayoutParams until the caller attaches it.
        View root = inflater.inflate(R.layout.activity_vip, null, false);
        // The cast requires activity_vip's root to be a FrameLayout. Each later result is cast to
        // its parameter's type at this call and is not null-checked, so every id listed must exist
        // in the layout.
        return new HomeFragmentBinding((FrameLayout) root, root.findViewById(R.id.vip_extra),
                root.findViewById(R.id.vip_shadow), root.findViewById(R.id.vip_content),
                root.findViewById(R.id.vip_float), root.findViewById(R.id.vip_top),
                root.findViewById(R.id.vip_bottom), root.findViewById(R.id.vip_icon1),
                root.findViewById(R.id.vip_icon2), root.findViewById(R.id.vip_icon3),
                root.findViewById(R.id.vip_icon4), root.findViewById(R.id.vip_icon5),
                root.findViewById(R.id.vip_cover), root.findViewById(R.id.vip_back),
                root.findViewById(R.id.vip_share), root.findViewById(R.id.vip_like),
                root.findViewById(R.id.vip_comment), root.findViewById(R.id.vip_more),
                root.findViewById(R.id.vip_menu), root.findViewById(R.id.vip_name),
                root.findViewById(R.id.vip_scroll), root.findViewById(R.id.vip_price),
                root.findViewById(R.id.vip_label), root.findViewById(R.id.vip_avatar),
                root.findViewById(R.id.vip_list), root.findViewById(R.id.springLayout),
                root.findViewById(R.id.vip_hint), root.findViewById(R.id.vip_divider),
                root.findViewById(R.id.vip_title), root.findViewById(R.id.vip_desc),
                root.findViewById(R.id.vip_arrow), root.findViewById(R.id.vip_tip),
                root.findViewById(R.id.vip_switch), root.findViewById(R.id.vip_line),
                root.findViewById(R.id.vip_tag), root.findViewById(R.id.vip_count),
                root.findViewById(R.id.vip_summary), root.findViewById(R.id.vip_date),
                root.findViewById(R.id.vip_rating), root.findViewById(R.id.vip_status),
                root.findViewById(R.id.vip_info), root.findViewById(R.id.vip_address),
                root.findViewById(R.id.vip_phone), root.findViewById(R.id.vip_email),
                root.findViewById(R.id.vip_link), root.findViewById(R.id.vip_footer),
                root.findViewById(R.id.vip_note), root.findViewById(R.id.vip_version),
                root.findViewById(R.id.vip_side), root.findViewById(R.id.vip_bottom_text),
                root.findViewById(R.id.vip_grid), root.findViewById(R.id.vip_separator),
                root.findViewById(R.id.vip_action), root.findViewById(R.id.vip_close),
                root.findViewById(R.id.vip_more_text));
    }
}
