/*
 * Drives the teenager-mode screens under Robolectric and checks the result in two
 * SharedPreferences files, each named after its only key. Turning on runs TeenagerActivity, then
 * TeenagerPasswordActivity, then TeenagerPasswordReconfirmActivity. Each started intent is passed
 * to the next build, so the first password travels as the "password" extra. Turning off seeds both
 * preferences and drives TeenagerCloseActivity. The helper type() clears and refills a
 * VerifyCodeView with key events, so one screen can take a wrong entry and then a right one.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.VerifyCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.fragment.ActivityRouter;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;

/**
 * Teenager mode, kept in preferences: it turns on only when the second entry of
 * the 4-digit password matches the first, and off only with that password.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenagerActivityTest {

    @Before
    public void clear() {
        // The router list and the toast holder are static and outlive each test, so both are reset
        // before every run.
        ActivityRouter.activities.clear();
        ToastUtil.toast = null;
    }

    private static void type(VerifyCodeView view, String digits) {
        // Deletes until the view is empty first, so a second entry replaces the first instead of
        // running into the four-place limit.
        while (!view.getText().isEmpty()) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        for (char c : digits.toCharArray()) {
            // Maps each digit char to its key code by offset from KEYCODE_0: '5' gives KEYCODE_0 +
            // 5, which is KEYCODE_5. Only ACTION_DOWN is sent, and the input must be the digits
            // '0' to '9'.
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void turnsOnOnlyWhenBothEntriesMatch() {
        TeenagerActivity teenager = Robolectric.buildActivity(TeenagerActivity.class).setup().get();
        teenager.getBinding().extra.performClick();
        // The click only starts an intent, so the flow is followed by building the next screen
        // from that intent.
        Intent next = shadowOf(teenager).getNextStartedActivity();
        TeenagerPasswordActivity first = Robolectric.buildActivity(TeenagerPasswordActivity.class, next).setup().get();
        type(first.getBinding().codeView, "2580");
        first.getBinding().textView.performClick();
        Intent confirmIntent = shadowOf(first).getNextStartedActivity();
        assertEquals("2580", confirmIntent.getStringExtra("password"));
        TeenagerPasswordReconfirmActivity confirm =
                Robolectric.buildActivity(TeenagerPasswordReconfirmActivity.class, confirmIntent).setup().get();

        // A mismatched second entry must toast the failure text and leave the status unset; the
        // same screen then takes the right code.
        type(confirm.getBinding().codeView, "2589");
        confirm.getBinding().textView.performClick();
        assertEquals(ScrambledStringDecoder.decodeWithSalt(confirm.getString(R.string.pwd_set_fail), ""), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("teenagerStatus").getBoolean("teenagerStatus", false));

        type(confirm.getBinding().codeView, "2580");
        confirm.getBinding().textView.performClick();
        assertTrue(prefs("teenagerStatus").getBoolean("teenagerStatus", false));
        assertEquals("2580", prefs("teenagerPassword").getString("teenagerPassword", null));
        // Success finishes both password screens, and the opening screen then reports a password
        // as set.
        assertTrue(confirm.isFinishing());
        assertTrue(first.isFinishing());
        assertTrue(teenager.isPasswordSet());
    }

    @Test
    public void turnsOffOnlyWithThatPassword() {
        // commit() writes synchronously, so the close screen sees the password and the on state
        // when it is built next.
        prefs("teenagerPassword").edit().putString("teenagerPassword", "1357").commit();
        prefs("teenagerStatus").edit().putBoolean("teenagerStatus", true).commit();
        TeenagerCloseActivity close = Robolectric.buildActivity(TeenagerCloseActivity.class).setup().get();

        type(close.getBinding().codeView, "1358");
        close.getBinding().textView.performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("teenagerStatus").getBoolean("teenagerStatus", false));

        type(close.getBinding().codeView, "1357");
        close.getBinding().textView.performClick();
        // The default is true, so this passes only if false is actually stored, not merely because
        // the key is gone.
        assertFalse(prefs("teenagerStatus").getBoolean("teenagerStatus", true));
        assertFalse(prefs("teenagerPassword").contains("teenagerPassword"));
        assertTrue(close.isFinishing());
    }
}
