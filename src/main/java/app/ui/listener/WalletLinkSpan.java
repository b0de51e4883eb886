/*
 * Unstyled clickable span in WalletActivity that opens the recharge agreement in WebViewActivity
 * and then closes the wallet dialog. The Bundle carries a title, the URL from
 * GlobalState.rechargeAgreementUrl, and a base flag.
 */
package app.ui.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.imagepick.DialogHelper;
import app.pay.bridge.ScrambledStringDecoder;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;
import com.dorbelio.seelm.mvvm.view.activity.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WalletLinkSpan extends ClickableSpan {
    public final WalletActivity activity;

    public WalletLinkSpan(WalletActivity walletActivity) {
        this.activity = walletActivity;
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
        String string = this.activity.getString(R.string.charge_agreement_title);
        // The charge_agreement_title resource goes through ScrambledStringDecoder.decodeWithSalt,
        // and a null result from getString leaves the title empty.
        bundle.putString("title", string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "");
        bundle.putString("url", GlobalState.rechargeAgreementUrl);
        // Unlike the login agreement span, this link also passes base as the string "true" to
        // WebViewActivity.
        bundle.putString("base", "true");
        ActivityRouter.start(WebViewActivity.class, bundle);
        // The dialog is dismissed only after the web screen has been started; a null dialog skips
        // just this step.
        DialogHelper dialogHelper = this.activity.dialog;
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }
}
