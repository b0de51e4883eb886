/*
 * Gives typed access to the views of the activity_comic_details layout. inflate builds the tree
 * without a parent, looks up every child by an id equal to its constructor parameter name and
 * passes the results in parameter order. The constructor keeps most of them in public final fields
 * and drops banner, extraCard, shareIcon, closeIcon, extraLayout, toolLayout and tagText. getRoot
 * returns the ConstraintLayout root, which the caller attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.MarqueeButton;
import com.dorbelio.seelm.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.melvitix.tools.widget.tag.TagView;

/**
 * 视图绑定类，根布局为 ConstraintLayout。部分构造参数未保存为字段。
 */
public final class DetailFragmentBinding implements ViewBinding {
    /**
     * Root returned by getRoot(). inflate finds all 56 views by their ids.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * First stored child. The Banner argument ahead of it in the constructor is looked up by
     * inflate but not kept, so code needing the banner must find it again from getRoot().
     */
    @NonNull
    public final MarqueeButton marqueeButton;
    @NonNull
    public final TextView titleText;
    /**
     * headerLayout and footerLayout share the ConstraintLayout type with rootView, so the compiler
     * accepts them in either order. Only the argument order in inflate decides which view lands in
     * which field.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Filled from the infoCard id. The extraCard argument right after it is also a CardView and is
     * not stored, so swapping those two arguments would silently put the other card here.
     */
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final EditText inputText;
    /**
     * The four FrameLayout fields from here take badgeFrame, imageFrame, actionFrame and moreFrame
     * in that order. Because they share one type, the order of inflate's arguments is their only
     * link to the ids.
     */
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final FrameLayout moreFrame;
    /**
     * The shareIcon argument that follows coverImage is not stored; favoriteIcon and collectIcon
     * come after it.
     */
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView collectIcon;
    /**
     * Declared as RatioImageView rather than ImageView, so the photoImage lookup is cast to that
     * class. It fails with ClassCastException if the layout puts a plain ImageView under that id.
     */
    @NonNull
    public final RatioImageView photoImage;
    @NonNull
    public final ImageView playIcon;
    /**
     * closeIcon, which sits between playIcon and backIcon in the argument list, is dropped.
     * backIcon, menuIcon and editIcon are the next three ImageView arguments after it.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final LinearLayout ratingLayout;
    /**
     * A second stored CardView, filled from the sideCard id, unlike the dropped extraCard.
     */
    @NonNull
    public final CardView sideCard;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout optionLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final LinearLayout replyLayout;
    /**
     * extraLayout is dropped between replyLayout and actionLayout, and toolLayout is dropped after
     * shareLayout. Of the ten LinearLayout arguments, eight are kept.
     */
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout shareLayout;
    /**
     * The scroll container is a SpringScrollView, and its lookup is cast to that class, so the
     * contentScroll id must name one.
     */
    @NonNull
    public final SpringScrollView contentScroll;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * tagList, replyList and relatedList are filled in that order. This class sets no adapter or
     * layout manager on any of them, so the caller must do that before items can show.
     */
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RecyclerView replyList;
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final SpringLayout springLayout;
    /**
     * The tagText argument right after tagView is not stored; nameText follows it.
     */
    @NonNull
    public final TagView tagView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    /**
     * Typed as StretchTextView, so the stretchText id must name that class or the cast in inflate
     * fails.
     */
    @NonNull
    public final StretchTextView stretchText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView moreText;
    /**
     * The last three fields are plain View, so their lookups never fail on type; any view class
     * under those ids is accepted.
     */
    @NonNull
    public final View separatorTop;
    @NonNull
    public final View separatorBottom;
    @NonNull
    public final View spacer;

    /**
     * The constructor only copies references and performs no lookups or checks of its own.
     * Whatever inflate passes, including null from an id that is not found, is what the fields
     * hold.
     */
    public DetailFragmentBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Banner banner,
                                 @NonNull MarqueeButton marqueeButton,
                                 @NonNull TextView titleText,
                                 @NonNull ConstraintLayout headerLayout,
                                 @NonNull ConstraintLayout footerLayout,
                                 @NonNull CardView infoCard,
                                 @NonNull CardView extraCard,
                                 @NonNull EditText inputText,
                                 @NonNull FrameLayout badgeFrame,
                                 @NonNull FrameLayout imageFrame,
                                 @NonNull FrameLayout actionFrame,
                                 @NonNull FrameLayout moreFrame,
                                 @NonNull ImageView coverImage,
                                 @NonNull ImageView shareIcon,
                                 @NonNull ImageView favoriteIcon,
                                 @NonNull ImageView collectIcon,
                                 @NonNull RatioImageView photoImage,
                                 @NonNull ImageView playIcon,
                                 @NonNull ImageView closeIcon,
                                 @NonNull ImageView backIcon,
                                 @NonNull ImageView menuIcon,
                                 @NonNull ImageView editIcon,
                                 @NonNull LinearLayout ratingLayout,
                                 @NonNull CardView sideCard,
                                 @NonNull ConstraintLayout bottomLayout,
                                 @NonNull LinearLayout optionLayout,
                                 @NonNull LinearLayout priceLayout,
                                 @NonNull LinearLayout tagsLayout,
                                 @NonNull LinearLayout commentLayout,
                                 @NonNull LinearLayout replyLayout,
                                 @NonNull LinearLayout extraLayout,
                                 @NonNull LinearLayout actionLayout,
                                 @NonNull LinearLayout shareLayout,
                                 @NonNull LinearLayout toolLayout,
                                 @NonNull SpringScrollView contentScroll,
                                 @NonNull TextView contentText,
                                 @NonNull ImageView bannerImage,
                                 @NonNull RelativeLayout relativeLayout,
                                 @NonNull RecyclerView tagList,
                                 @NonNull RecyclerView replyList,
                                 @NonNull RecyclerView relatedList,
                                 @NonNull SpringLayout springLayout,
                                 @NonNull TagView tagView,
                                 @NonNull TextView tagText,
                                 @NonNull TextView nameText,
                                 @NonNull TextView timeText,
                                 @NonNull StretchTextView stretchText,
                                 @NonNull TextView countText,
                                 @NonNull TextView likeText,
                                 @NonNull TextView shareText,
                                 @NonNull TextView replyText,
                                 @NonNull TextView moreText,
                                 @NonNull View separatorTop,
                                 @NonNull View separatorBottom,
                                 @NonNull View spacer) {
        // Assignments follow the field declaration order and skip the dropped parameters. A new
        // field needs a parameter here and an argument at the same position in inflate.
        this.rootView = rootView;
        this.marqueeButton = marqueeButton;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.infoCard = infoCard;
        this.inputText = inputText;
        this.badgeFrame = badgeFrame;
        this.imageFrame = imageFrame;
        this.actionFrame = actionFrame;
        this.moreFrame = moreFrame;
        this.coverImage = coverImage;
        this.favoriteIcon = favoriteIcon;
        this.collectIcon = collectIcon;
        this.photoImage = photoImage;
        this.playIcon = playIcon;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.editIcon = editIcon;
        this.ratingLayout = ratingLayout;
        this.sideCard = sideCard;
        this.bottomLayout = bottomLayout;
        this.optionLayout = optionLayout;
        this.priceLayout = priceLayout;
        this.tagsLayout = tagsLayout;
        this.commentLayout = commentLayout;
        this.replyLayout = replyLayout;
        this.actionLayout = actionLayout;
        this.shareLayout = shareLayout;
        this.contentScroll = contentScroll;
        this.contentText = contentText;
        this.bannerImage = bannerImage;
        this.relativeLayout = relativeLayout;
        this.tagList = tagList;
        this.replyList = replyList;
        this.relatedList = relatedList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.stretchText = stretchText;
        this.countText = countText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.replyText = replyText;
        this.moreText = moreText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root instance that inflate cast. Its descendants are the views held in
        // the fields.
        return rootView;
    }

    /**
     * Inflates the details screen (layout activity_comic_details) and looks up each view by its
     * id, which is the field's name.
     */
    public static DetailFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached and the root
        // element's layout_ attributes get no LayoutParams until the caller attaches getRoot().
        View root = inflater.inflate(R.layout.activity_comic_details, null, false);
        // The cast requires the layout's root element to be a ConstraintLayout. Results are not
        // null-checked, so every id listed must exist. Each result is cast to its parameter's type
        // at this call, so a view of the wrong class throws ClassCastException here.
        return new DetailFragmentBinding((ConstraintLayout) root,
                root.findViewById(R.id.banner),
                root.findViewById(R.id.marqueeButton),
                root.findViewById(R.id.titleText),
                root.findViewById(R.id.headerLayout),
                root.findViewById(R.id.footerLayout),
                root.findViewById(R.id.infoCard),
                root.findViewById(R.id.extraCard),
                root.findViewById(R.id.inputText),
                root.findViewById(R.id.badgeFrame),
                root.findViewById(R.id.imageFrame),
                root.findViewById(R.id.actionFrame),
                root.findViewById(R.id.moreFrame),
                root.findViewById(R.id.coverImage),
                root.findViewById(R.id.shareIcon),
                root.findViewById(R.id.favoriteIcon),
                root.findViewById(R.id.collectIcon),
                root.findViewById(R.id.photoImage),
                root.findViewById(R.id.playIcon),
                root.findViewById(R.id.closeIcon),
                root.findViewById(R.id.backIcon),
                root.findViewById(R.id.menuIcon),
                root.findViewById(R.id.editIcon),
                root.findViewById(R.id.ratingLayout),
                root.findViewById(R.id.sideCard),
                root.findViewById(R.id.bottomLayout),
                root.findViewById(R.id.optionLayout),
                root.findViewById(R.id.priceLayout),
                root.findViewById(R.id.tagsLayout),
                root.findViewById(R.id.commentLayout),
                root.findViewById(R.id.replyLayout),
                root.findViewById(R.id.extraLayout),
                root.findViewById(R.id.actionLayout),
                root.findViewById(R.id.shareLayout),
                root.findViewById(R.id.toolLayout),
                root.findViewById(R.id.contentScroll),
                root.findViewById(R.id.contentText),
                root.findViewById(R.id.bannerImage),
                root.findViewById(R.id.relativeLayout),
                root.findViewById(R.id.tagList),
                root.findViewById(R.id.replyList),
                root.findViewById(R.id.relatedList),
                root.findViewById(R.id.springLayout),
                root.findViewById(R.id.tagView),
                root.findViewById(R.id.tagText),
                root.findViewById(R.id.nameText),
                root.findViewById(R.id.timeText),
                root.findViewById(R.id.stretchText),
                root.findViewById(R.id.countText),
                root.findViewById(R.id.likeText),
                root.findViewById(R.id.shareText),
                root.findViewById(R.id.replyText),
                root.findViewById(R.id.moreText),
                root.findViewById(R.id.separatorTop),
                root.findViewById(R.id.separatorBottom),
                root.findViewById(R.id.spacer));
    }
}
