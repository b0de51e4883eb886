/*
 * Shows an about screen whose entries open the recharge agreement, user agreement or privacy
 * policy in WebViewActivity, and whose back control closes the screen. createBinding supplies an
 * ActivityAboutBinding, and initView and initData both cast getBinding() to that type, so the two
 * must stay in step. Each agreement entry builds a Bundle with a "title" taken from a string
 * resource and a "url" read from GlobalState, then hands the Bundle to ActivityRouter.navigate.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActivityAboutBinding;
import app.common.GlobalState;
import app.pay.bridge.ScrambledStringDecoder;
import app.ui.BaseActivity;
import app.fragment.ActivityRouter;
import com.dorbelio.seelm.R;

public final class AboutActivity extends BaseActivity {
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed here falls out of the switch with
        // no action, so a view registered in initData only responds if its id matches one of these
        // cases.
        switch (v.getId()) {
            case R.id.tvRechargeAgreement:
                Bundle bundle = new Bundle();
                String title = this.getString(R.string.terms_recharge_agreement);

                // The title resource is passed through ScrambledStringDecoder.decodeWithSalt; if
                // getString returns null, an empty title is stored instead.
                bundle.putString("title", title != null ? ScrambledStringDecoder.decodeWithSalt(title, "") : "");
                // The URL is read from GlobalState at click time, so it reflects whatever value is
                // set when the user taps.
                bundle.putString("url", GlobalState.rechargeAgreementUrl);
                ActivityRouter.navigate(WebViewActivity.class, bundle);
                break;
            case R.id.tvUserAgreement:
                bundle = new Bundle();
                String userAgreementTitle = this.getString(R.string.user_agreement);

                bundle.putString("title", userAgreementTitle != null ? ScrambledStringDecoder.decodeWithSalt(userAgreementTitle, "") : "");
                bundle.putString("url", GlobalState.userAgreementUrl);
                ActivityRouter.navigate(WebViewActivity.class, bundle);
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tvUserPrivacy:
                bundle = new Bundle();
                String privacyTitle = this.getString(R.string.terms_privacy_policy);

                bundle.putString("title", privacyTitle != null ? ScrambledStringDecoder.decodeWithSalt(privacyTitle, "") : "");
                bundle.putString("url", GlobalState.privacyPolicyUrl);
                ActivityRouter.navigate(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * Registers this activity as the click listener for four binding views, so their taps arrive
     * in onClick above.
     */
    @Override
    public void initData() {
        ((ActivityAboutBinding) this.getBinding()).iconImage.setOnClickListener(this);
        ((ActivityAboutBinding) this.getBinding()).chargeText.setOnClickListener(this);
        ((ActivityAboutBinding) this.getBinding()).footerText.setOnClickListener(this);
        ((ActivityAboutBinding) this.getBinding()).titleText.setOnClickListener(this);
    }

    @Override
    public ViewBinding createBinding() {
        // The casts to ActivityAboutBinding in initView and initData depend on this method
        // returning that binding type.
        ViewBinding binding = ActivityAboutBinding.inflate(this.getLayoutInflater());

        return binding;
    }

    @Override
    public void initView() {
        FrameLayout ll = ((ActivityAboutBinding) this.getBinding()).fl;

        // Push the header below the status bar
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform status_bar_height dimension by name; when the lookup returns id 0,
        // the top padding becomes -1.
        int height = resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : -1;
        ll.setPadding(0, height, 0, 0);
        this.setLightStatusBar(true);
        TextView tv = ((ActivityAboutBinding) this.getBinding()).tvVersion;

        // The version label is a fixed literal and is not read from package info, so it has to be
        // edited by hand whenever the app version changes.
        tv.setText("V6.7.0");
    }

}
