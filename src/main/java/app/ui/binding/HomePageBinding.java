/*
 * Groups the views of a home page, with a SpringLayout at the top, into public fields. It has no
 * inflate or bind of its own, so whoever creates it must find every view and pass it to the
 * constructor. Many parameters share a type, such as ten ConstraintLayouts and eleven ImageViews,
 * so the compiler cannot catch two arguments passed in swapped places. getRoot returns root for
 * attaching to a window or parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class HomePageBinding implements ViewBinding {

    public final SpringLayout root;

    public final ConstraintLayout banner;

    public final ConstraintLayout section1;

    public final ConstraintLayout section2;

    public final ConstraintLayout section3;

    public final ConstraintLayout section4;

    public final ConstraintLayout section5;

    public final ConstraintLayout section6;

    public final ConstraintLayout section7;

    public final ConstraintLayout section8;

    public final ImageView navSearch;

    public final ImageView icon;

    public final LinearLayout list;

    public final RoundImageView avatar;

    /**
     * refresh is a second SpringLayout reference beside root; the constructor takes them as
     * separate arguments and requires neither that they be the same view nor that they differ.
     */
    public final SpringLayout refresh;

    public final TextView titleText;

    public final TextView subtitle;

    public final TextView dateText;

    public final TextView countText;

    public final TextView priceText;

    public final TextView footerText;

    public final TextView moreText;

    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;

    /**
     * extraSection, bannerFrame, the nav images other than navSearch and the section images are
     * accepted but not stored, so only the fields declared above are reachable afterwards.
     */
    public HomePageBinding(SpringLayout root, ConstraintLayout banner, ConstraintLayout section1,
            ConstraintLayout section2, ConstraintLayout section3, ConstraintLayout section4,
            ConstraintLayout section5, ConstraintLayout section6, ConstraintLayout extraSection,
            ConstraintLayout section7, ConstraintLayout section8, FrameLayout bannerFrame, ImageView navHome,
            ImageView navNewBook, ImageView navSearch, ImageView navAdd,
            ImageView navProfile, ImageView sectionImage1, ImageView sectionImage2,
            ImageView sectionImage3, ImageView sectionImage4, ImageView sectionImage5,
            ImageView icon, LinearLayout list,
            RoundImageView avatar, SpringLayout refresh, TextView titleText,
            TextView subtitle, TextView dateText, TextView countText,
            TextView priceText, TextView footerText, TextView moreText,
            View divider) {
        // Each field is copied straight from its argument with no null check, so a null argument
        // leaves that field null for later callers.
        this.root = root;
        this.banner = banner;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.section8 = section8;
        this.navSearch = navSearch;
        this.icon = icon;
        this.list = list;
        this.avatar = avatar;
        this.refresh = refresh;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.dateText = dateText;
        this.countText = countText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.moreText = moreText;
        this.divider = divider;
    }

    /**
     * Returns root, not refresh, even though both are SpringLayouts.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
