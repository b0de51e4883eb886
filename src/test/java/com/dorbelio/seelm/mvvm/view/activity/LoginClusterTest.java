/*
 * Walks the login screens by clicking their views and reading the intents Robolectric records with
 * getNextStartedActivity. Where the flow continues, the next screen is built from that same intent
 * so it gets the extras the previous screen set. The span helper takes the clickable spans out of
 * a text view so the agreement and "forgot password" links can be clicked directly. The second
 * test leaves a logged-in user in GlobalState.userInfo.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorbelio.seelm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.common.GlobalState;
import app.ui.listener.ResetPasswordActivity;

/**
 * The login screens as they open each other: the SMS screen sends the number to the code screen
 * and both close on the login; the agreement links open WebViewActivity on their URLs; the
 * password screen logs in and its "forgot password" opens the reset screen with the number.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginClusterTest extends TestSupport {
    /**
     * Returns span i among the ClickableSpans over the whole text. On the protocol views, index 0
     * opens the user agreement and index 1 the privacy policy, as the assertions below show. It
     * fails if the text is not Spanned or has fewer than i+1 spans.
     */
    private static ClickableSpan span(TextView text, int i) {
        return ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[i];
    }

    @Test
    public void smsScreenOpensVerifyAndAgreements() throws Exception {
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        TextView send = sms.findViewById(R.id.tv_again);
        ((TextView) sms.findViewById(R.id.et)).setText("13900000031");
        // Typing a number enables the send button, and this check makes sure the click below is
        // not ignored.
        assertTrue(send.isEnabled());
        send.performClick();
        Intent verify = shadowOf(sms).getNextStartedActivity();
        assertEquals(LoginSmsVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // Built from the recorded intent, the verify screen receives the number the SMS screen put
        // in it.
        LoginSmsVerifyActivity screen = Robolectric.buildActivity(LoginSmsVerifyActivity.class, verify).setup().get();
        // The code is sent in the background, and smsSentTo stays null until it has been.
        await(() -> api.smsSentTo("13900000031") != null);
        screen.getBinding().inputText.setText(api.smsSentTo("13900000031"));
        screen.getBinding().titleText.performClick();
        // Waiting on the SMS screen rather than the verify screen shows that one login closes both
        // screens.
        await(sms::isFinishing);
        assertTrue(screen.isFinishing());

        // A fresh SMS screen has its own empty started-activity queue, so each read below sees
        // only the links clicked on it.
        LoginSmsActivity sms2 = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        TextView protocol = sms2.findViewById(R.id.tv_protocol);
        span(protocol, 0).onClick(protocol);
        Intent web = shadowOf(sms2).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(GlobalState.userAgreementUrl, web.getStringExtra("url"));
        span(protocol, 1).onClick(protocol);
        assertEquals(GlobalState.privacyPolicyUrl, shadowOf(sms2).getNextStartedActivity().getStringExtra("url"));
        // Building the WebViewActivity from the link's intent checks that it opens with that "url"
        // extra without failing.
        Robolectric.buildActivity(WebViewActivity.class, web).setup();

        // The tag layout switches to the password login screen.
        sms2.findViewById(R.id.tag_layout).performClick();
        assertEquals(LoginPasswordActivity.class.getName(),
                shadowOf(sms2).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordScreenLogsInAndOpensReset() throws Exception {
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        TextView forget = login.findViewById(R.id.tvForget);
        ((TextView) login.findViewById(R.id.etMobile)).setText("13800000001");
        // The number is typed first because the reset intent carries whatever etMobile holds when
        // the link is clicked.
        span(forget, 0).onClick(forget);
        Intent reset = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800000001", reset.getStringExtra("mobile"));

        ((TextView) login.findViewById(R.id.etPassword)).setText("secret1");
        // Filling both number and password enables the login button.
        assertTrue(login.findViewById(R.id.tvLogin).isEnabled());
        login.findViewById(R.id.tvLogin).performClick();
        await(login::isFinishing);
        // A successful login stores the user in GlobalState with the number that was typed.
        assertEquals("13800000001", GlobalState.userInfo.getMobile());

        TextView protocol = login.findViewById(R.id.tvProtocol);
        span(protocol, 0).onClick(protocol);
        assertEquals(GlobalState.userAgreementUrl, shadowOf(login).getNextStartedActivity().getStringExtra("url"));
    }
}
