/*
 * Gathers the 32 views of the reading screen from activity_comic_read into final fields in one
 * pass, so the reader reaches them without repeated lookups. inflate finds each id once and passes
 * the views to the constructor in its declared order, and getRoot returns rl. Nothing is wired
 * here: listeners, seek bar ranges, visibility and text are all left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.ComicReadRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Binding of the reading screen (layout activity_comic_read): the page list in its spring layout,
 * the top and bottom bars, the progress and brightness panels, the ad frame and the comment input.
 * The root is the RelativeLayout rl.
 */
public final class ActivityComicReadBinding implements ViewBinding {

    /**
     * Typed as RelativeLayout because inflate casts the layout's root to it; a different root type
     * throws ClassCastException there.
     */
    public final RelativeLayout rl;

    public final FrameLayout topFl;

    public final LinearLayout llBack;

    public final ImageView ivClose;

    public final TextView topTvName;

    public final ImageView ivDetails;

    public final FrameLayout flMenu;

    /**
     * Holds the SpringLayout found under R.id.rvContent, not a RecyclerView; the pages themselves
     * are crrv, of type ComicReadRecyclerView.
     */
    public final SpringLayout rvContent;

    public final ComicReadRecyclerView crrv;

    /**
     * vShadow and vCommentMask are typed as plain View, so only View methods are open on them
     * without a cast.
     */
    public final View vShadow;

    public final FrameLayout flAd;

    public final LinearLayout lyAd;

    public final LinearLayout llProgress;

    public final TextView tvProgress;

    /**
     * No range, progress or listener is set on either seek bar here; the caller configures them.
     */
    public final SeekBar sbProgress;

    public final ConstraintLayout clBrightness;

    public final ImageView ivBrightnessMode;

    public final SeekBar sbBrightness;

    public final ImageView ivNight;

    public final LinearLayout bottomLl;

    public final ImageView ivCatalog;

    public final ImageView ivPrev;

    /**
     * A separate image from llBack and ivClose, looked up under its own id, R.id.ivBack.
     */
    public final ImageView ivBack;

    public final ImageView ivNext;

    public final ImageView ivMenu;

    public final ImageView ivForward;

    public final ImageView ivDownload;

    public final View vCommentMask;

    public final FrameLayout flBottom;

    public final EditText etComment;

    public final ImageView ivSend;

    public final ImageView ivMask;

    /**
     * The parameter order is the contract with inflate. Runs of same-typed views, such as the
     * seven ImageViews from ivCatalog to ivDownload, would still compile with two of them swapped
     * and bind the wrong icons.
     */
    public ActivityComicReadBinding(RelativeLayout rl, FrameLayout topFl, LinearLayout llBack, ImageView ivClose,
            TextView topTvName, ImageView ivDetails, FrameLayout flMenu, SpringLayout rvContent,
            ComicReadRecyclerView crrv, View vShadow, FrameLayout flAd, LinearLayout lyAd,
            LinearLayout llProgress, TextView tvProgress, SeekBar sbProgress, ConstraintLayout clBrightness,
            ImageView ivBrightnessMode, SeekBar sbBrightness, ImageView ivNight, LinearLayout bottomLl,
            ImageView ivCatalog, ImageView ivPrev, ImageView ivBack, ImageView ivNext, ImageView ivMenu,
            ImageView ivForward, ImageView ivDownload, View vCommentMask, FrameLayout flBottom,
            EditText etComment, ImageView ivSend, ImageView ivMask) {
        this.rl = rl;
        this.topFl = topFl;
        this.llBack = llBack;
        this.ivClose = ivClose;
        this.topTvName = topTvName;
        this.ivDetails = ivDetails;
        this.flMenu = flMenu;
        this.rvContent = rvContent;
        this.crrv = crrv;
        this.vShadow = vShadow;
        this.flAd = flAd;
        this.lyAd = lyAd;
        this.llProgress = llProgress;
        this.tvProgress = tvProgress;
        this.sbProgress = sbProgress;
        this.clBrightness = clBrightness;
        this.ivBrightnessMode = ivBrightnessMode;
        this.sbBrightness = sbBrightness;
        this.ivNight = ivNight;
        this.bottomLl = bottomLl;
        this.ivCatalog = ivCatalog;
        this.ivPrev = ivPrev;
        this.ivBack = ivBack;
        this.ivNext = ivNext;
        this.ivMenu = ivMenu;
        this.ivForward = ivForward;
        this.ivDownload = ivDownload;
        this.vCommentMask = vCommentMask;
        this.flBottom = flBottom;
        this.etComment = etComment;
        this.ivSend = ivSend;
        this.ivMask = ivMask;
    }

    @Override
    public View getRoot() {
        return rl;
    }

    public static ActivityComicReadBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes produce no LayoutParams
        // until the root is attached elsewhere.
        View root = inflater.inflate(R.layout.activity_comic_read, null, false);
        // Each findViewById result is cast to its parameter type at this call: an id missing from
        // the layout yields a null field, and a view of another type throws ClassCastException.
        return new ActivityComicReadBinding((RelativeLayout) root, root.findViewById(R.id.topFl),
                root.findViewById(R.id.llBack), root.findViewById(R.id.ivClose),
                root.findViewById(R.id.topTvName), root.findViewById(R.id.ivDetails),
                root.findViewById(R.id.flMenu), root.findViewById(R.id.rvContent), root.findViewById(R.id.crrv),
                root.findViewById(R.id.vShadow), root.findViewById(R.id.flAd), root.findViewById(R.id.lyAd),
                root.findViewById(R.id.llProgress), root.findViewById(R.id.tvProgress),
                root.findViewById(R.id.sbProgress), root.findViewById(R.id.clBrightness),
                root.findViewById(R.id.ivBrightnessMode), root.findViewById(R.id.sbBrightness),
                root.findViewById(R.id.ivNight), root.findViewById(R.id.bottomLl),
                root.findViewById(R.id.ivCatalog), root.findViewById(R.id.ivPrev), root.findViewById(R.id.ivBack),
                root.findViewById(R.id.ivNext), root.findViewById(R.id.ivMenu), root.findViewById(R.id.ivForward),
                root.findViewById(R.id.ivDownload), root.findViewById(R.id.vCommentMask),
                root.findViewById(R.id.flBottom), root.findViewById(R.id.etComment),
                root.findViewById(R.id.ivSend), root.findViewById(R.id.ivMask));
    }
}
