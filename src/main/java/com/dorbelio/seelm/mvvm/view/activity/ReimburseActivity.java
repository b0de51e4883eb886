/*
 * Sets up the reimburse screen's layout. initView pads the header below the status bar.
 * createBinding checks that every required view exists in the inflated layout and wraps them in an
 * ActivityReimburseBinding. onClick and initData are empty, so this screen starts no requests and
 * handles no clicks itself.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

import app.ui.binding.ActivityReimburseBinding;
import app.ui.BaseActivity;

public final class ReimburseActivity extends BaseActivity {
    @Override
    public void initView() {
        var fl = ((ActivityReimburseBinding)this.getBinding()).fl;
        // pad the header below the status bar
        int statusBarId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int defaultPadding = -1;
        // The top padding equals the system status bar height whenever the platform's
        // status_bar_height dimen resource is found.
        fl.setPadding(0, statusBarId > 0 ? this.getResources().getDimensionPixelSize(statusBarId) : defaultPadding, 0, 0);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewBinding createBinding() {
        // missingId always holds the ID currently being looked up, so a failed lookup reports the
        // first absent view. For example, with fl and get_count present but iv_back absent, the
        // error names iv_back.
        var root = this.getLayoutInflater().inflate(R.layout.activity_reimburse, null, false);
        int missingId = R.id.fl;
        FrameLayout fl = root.findViewById(R.id.fl);
        if (fl != null) {
            missingId = R.id.get_count;
            TextView countText = root.findViewById(R.id.get_count);
            if (countText != null) {
                missingId = R.id.iv_back;
                ImageView backImage = root.findViewById(R.id.iv_back);
                if (backImage != null) {
                    missingId = R.id.reimbursement_name;
                    TextView nameText = root.findViewById(R.id.reimbursement_name);
                    if (nameText != null) {
                        missingId = R.id.recycler;
                        // recycler and tv_exchange are looked up as plain View, so a view of any
                        // type with these IDs passes the check.
                        View recycler = root.findViewById(R.id.recycler);
                        if (recycler != null) {
                            missingId = R.id.tv_exchange;
                            View exchangeView = root.findViewById(R.id.tv_exchange);
                            if (exchangeView != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root must be one.
                                ActivityReimburseBinding binding = new ActivityReimburseBinding((ConstraintLayout)root, fl, countText, backImage, nameText, recycler, exchangeView);
                                return binding;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        // getResourceName gives the full resource name of the missing ID, which makes the message
        // identify the exact view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
