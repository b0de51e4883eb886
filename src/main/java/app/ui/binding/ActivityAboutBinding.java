/*
 * Looks up the about page views once from activity_about and keeps them as final fields. getRoot
 * hands the LinearLayout root to whoever shows the page; no listener or text is set here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * Holds the views of the about page: header frame, back image, version and the three agreement
 * links.
 */
public final class ActivityAboutBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout fl;

    public final ImageView iconImage;

    public final TextView chargeText;

    public final TextView titleText;

    public final TextView footerText;

    public final TextView tvVersion;

    public ActivityAboutBinding(LinearLayout root, FrameLayout fl, ImageView iconImage, TextView chargeText,
            TextView titleText, TextView footerText, TextView tvVersion) {
        this.root = root;
        this.fl = fl;
        this.iconImage = iconImage;
        this.chargeText = chargeText;
        this.titleText = titleText;
        this.footerText = footerText;
        this.tvVersion = tvVersion;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams; the container it
        // is later added to supplies them.
        View root = inflater.inflate(R.layout.activity_about, null, false);
        // Field names differ from the ids: iconImage is iv_back, chargeText is
        // tvRechargeAgreement, titleText is tvUserAgreement and footerText is tvUserPrivacy. An id
        // missing from the layout leaves its field null, and a view of another type throws
        // ClassCastException here.
        return new ActivityAboutBinding((LinearLayout) root, root.findViewById(R.id.fl), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tvRechargeAgreement), root.findViewById(R.id.tvUserAgreement),
                root.findViewById(R.id.tvUserPrivacy), root.findViewById(R.id.tvVersion));
    }
}
