/*
 * The title comes from a string resource passed through decodeWithSalt, and the URL is read from
 * GlobalState.privacyPolicyUrl at click time, not at construction.
 */
package app.ui.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.pay.bridge.ScrambledStringDecoder;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;
import com.dorbelio.seelm.mvvm.view.activity.WebViewActivity;

/**
 * 登录页协议链接，点击后在 WebViewActivity 中打开
 *
 */
public final class AgreementSpan extends ClickableSpan {
    public final LoginSmsActivity activity;

    public AgreementSpan(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        String title = this.activity.getString(R.string.terms_privacy_policy);
        // A null resource string becomes an empty title instead of being decoded.
        bundle.putString("title", title != null ? ScrambledStringDecoder.decodeWithSalt(title, "") : "");
        bundle.putString("url", GlobalState.privacyPolicyUrl);
        ActivityRouter.start(WebViewActivity.class, bundle);
    }

    /**
     * Because this override is empty and never calls super, the span gets no link color or
     * underline and looks like the surrounding text.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
