/*
 * Clickable text span on the password login screen. A tap opens WebViewActivity via
 * ActivityRouter, titled from the terms_privacy_policy string and loading
 * GlobalState.privacyPolicyUrl.
 */
package app.ui.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.activity.LoginPasswordActivity;
import com.dorbelio.seelm.mvvm.view.activity.WebViewActivity;

import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.pay.bridge.ScrambledStringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable span that opens a web page in WebViewActivity.
 */
public final class UserAgreementSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public UserAgreementSpan(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        String title = activity.getString(R.string.terms_privacy_policy);
        // The title goes through ScrambledStringDecoder, and a null resource string yields an
        // empty title.
        bundle.putString("title", title != null ? ScrambledStringDecoder.decodeWithSalt(title, "") : "");
        bundle.putString("url", GlobalState.privacyPolicyUrl);
        ActivityRouter.open(WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
