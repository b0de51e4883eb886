/*
 * Shows an image with a title and a tip line, all set from styled attributes in the layout. The
 * constructor inflates view_vip_icon, checks its three child views, wraps them in binding and adds
 * the inflated root to this layout.
 */
package com.dorbelio.seelm.mvvm.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbelio.seelm.R;

import app.ui.binding.ViewVipIconBinding;

public final class VipIconView extends LinearLayout {

    
    public ViewVipIconBinding binding;


    public VipIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context is cast to Activity to reach its inflater, so any other context fails with
        // ClassCastException; with a null parent the root's XML layout parameters are not applied.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.view_vip_icon, null, false);
        // Bind the inflated views by hand; a missing one is reported by its id
        int missingId = R.id.iv;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        // missingId always names the view being looked up, so if iv, tvTip or tvTitle is null the
        // exception at the end names that id.
        if (imageView != null) {
            missingId = R.id.tvTip;
            TextView tvTip = (TextView) view.findViewById(R.id.tvTip);
            if (tvTip != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                if (tvTitle != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new ViewVipIconBinding(root, root, imageView, tvTip, tvTitle);
                    addView(root);
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VipIconView);
                    // Attribute 0 is the image resource, 2 the title and 1 the tip.
                    binding.imageView.setImageResource(typedArray.getResourceId(0, 0));
                    binding.titleText.setText(typedArray.getString(2));
                    binding.tipText.setText(typedArray.getString(1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
