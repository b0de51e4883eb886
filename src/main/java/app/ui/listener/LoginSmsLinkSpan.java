/*
 * Makes a stretch of text in LoginSmsActivity clickable without link styling. A tap opens
 * WebViewActivity with the user agreement title and the URL held in GlobalState.userAgreementUrl.
 * Both values reach the web screen in a Bundle passed to ActivityRouter.start.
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
import kotlin.jvm.internal.Intrinsics;

public final class LoginSmsLinkSpan extends ClickableSpan {
    public final LoginSmsActivity activity;

    public LoginSmsLinkSpan(LoginSmsActivity loginSmsActivity) {
        this.activity = loginSmsActivity;
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        // leave the text unstyled: no link color, no underline
        Intrinsics.checkNotNullParameter(ds, "ds");
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        String string = this.activity.getString(R.string.user_agreement);
        // The user_agreement resource is passed through ScrambledStringDecoder.decodeWithSalt
        // before use, and the title falls back to an empty string if getString returns null.
        bundle.putString("title", string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "");
        // The URL is read on each click, not when the span is built.
        bundle.putString("url", GlobalState.userAgreementUrl);
        ActivityRouter.start(WebViewActivity.class, bundle);
    }
}
