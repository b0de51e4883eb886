/*
 * Groups the views of a reading screen into public final fields: header, footer and toolbar rows,
 * the page list, the page and brightness seek bars, the overlay, tip and dialog frames, and the
 * title, page, chapter and time labels. Instances come only from the public constructor, so a
 * caller must look up every view and pass all thirty-six arguments in the constructor's exact
 * order. Many neighbouring parameters share a type, so a swapped pair still compiles and shows up
 * only at runtime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbelio.seelm.mvvm.view.widget.ComicReadRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class ComicReadBinding implements ViewBinding {

    public final FrameLayout root;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout toolbarLayout;

    public final LinearLayout controlLayout;

    public final LinearLayout progressLayout;

    public final ConstraintLayout contentLayout;

    /**
     * Typed as ComicReadRecyclerView rather than plain RecyclerView, so callers can use that
     * class's own members without a cast.
     */
    public final ComicReadRecyclerView pageRecycler;

    public final EditText pageEditText;

    public final FrameLayout overlayLayout;

    public final ImageView prevButton;

    public final ImageView nextButton;

    public final ImageView menuButton;

    public final ImageView brightnessIcon;

    public final ImageView favoriteIcon;

    public final ImageView shareIcon;

    public final ImageView downloadIcon;

    public final CardView cardView;

    public final FrameLayout tipLayout;

    public final LinearLayout bottomLayout;

    public final ImageView coverImage;

    public final RelativeLayout seekLayout;

    /**
     * The brightness and page seek bars share the SeekBar type, so only the field name and
     * constructor position tell them apart.
     */
    public final SeekBar brightnessSeekBar;

    public final SeekBar pageSeekBar;

    public final SpringLayout springLayout;

    public final FrameLayout dialogLayout;

    public final ImageView closeIcon;

    public final TextView titleText;

    public final TextView pageText;

    public final TextView chapterText;

    public final TextView timeText;

    /**
     * dividerView and shadowView are both plain View, so their order in the constructor call is
     * the only thing that separates them.
     */
    public final View dividerView;

    public final View shadowView;

    /**
     * Takes its arguments in declaration order and stores them as given with no null checks, so a
     * null argument becomes a null field that fails only when used.
     */
    public ComicReadBinding(
            FrameLayout root,
            LinearLayout headerLayout,
            LinearLayout footerLayout,
            LinearLayout toolbarLayout,
            LinearLayout controlLayout,
            LinearLayout progressLayout,
            ConstraintLayout contentLayout,
            ComicReadRecyclerView pageRecycler,
            EditText pageEditText,
            FrameLayout overlayLayout,
            ImageView backIcon,
            ImageView moreIcon,
            ImageView prevButton,
            ImageView nextButton,
            ImageView menuButton,
            ImageView brightnessIcon,
            ImageView favoriteIcon,
            ImageView shareIcon,
            ImageView downloadIcon,
            CardView cardView,
            FrameLayout tipLayout,
            LinearLayout bottomLayout,
            ImageView coverImage,
            RelativeLayout seekLayout,
            SeekBar brightnessSeekBar,
            SeekBar pageSeekBar,
            SpringLayout springLayout,
            LinearLayout menuLayout,
            FrameLayout dialogLayout,
            ImageView closeIcon,
            TextView titleText,
            TextView pageText,
            TextView chapterText,
            TextView timeText,
            View dividerView,
            View shadowView
    ) {
        // The assignments follow the parameter order. Keep both lists aligned when adding a view,
        // because crossed ImageView or TextView parameters would compile without error.
        this.root = root;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
        this.controlLayout = controlLayout;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.pageRecycler = pageRecycler;
        this.pageEditText = pageEditText;
        this.overlayLayout = overlayLayout;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.menuButton = menuButton;
        this.brightnessIcon = brightnessIcon;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.downloadIcon = downloadIcon;
        this.cardView = cardView;
        this.tipLayout = tipLayout;
        this.bottomLayout = bottomLayout;
        this.coverImage = coverImage;
        this.seekLayout = seekLayout;
        this.brightnessSeekBar = brightnessSeekBar;
        this.pageSeekBar = pageSeekBar;
        this.springLayout = springLayout;
        this.dialogLayout = dialogLayout;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.pageText = pageText;
        this.chapterText = chapterText;
        this.timeText = timeText;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
    }

    @Override
    public View getRoot() {
        // Returns the same FrameLayout stored as root, the view a host sets as its content.
        return root;
    }

}
