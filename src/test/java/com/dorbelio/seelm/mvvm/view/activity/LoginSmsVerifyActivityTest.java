/*
 * Opens LoginSmsVerifyActivity with a number in its "mobile" extra, waits for the code sent to
 * that number, types a code into inputText and clicks titleText to log in. A right code must fill
 * GlobalState's user, token and user live data, and write the user to CacheStore under "userInfo".
 * A wrong code must leave GlobalState empty and the screen open.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.TestSupport;
import app.common.GlobalState;
import app.fragment.CacheStore;

/**
 * Logging in on the SMS code screen, against the stand-in: the code it sends logs the number in
 * and the screen closes on event 103; a wrong code shows the server's message and logs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsVerifyActivityTest extends TestSupport {
    /**
     * The method is public and static so other tests can open the screen for a given number. The
     * screen reads that number from the "mobile" extra.
     */
    public static LoginSmsVerifyActivity open(String mobile) {
        Intent intent = new Intent().putExtra("mobile", mobile);
        return Robolectric.buildActivity(LoginSmsVerifyActivity.class, intent).setup().get();
    }

    @Test
    public void smsCodeLogsTheNumberIn() throws Exception {
        LoginSmsVerifyActivity screen = open("13900000021");
        await(() -> api.smsSentTo("13900000021") != null);
        screen.getBinding().inputText.setText(api.smsSentTo("13900000021"));
        screen.getBinding().titleText.performClick();
        await(screen::isFinishing);

        assertEquals("13900000021", GlobalState.userInfo.getMobile());
        // The global token must equal the token inside the user info, and it must not be empty.
        assertEquals(GlobalState.userInfo.getToken(), GlobalState.token);
        assertFalse(GlobalState.token.isEmpty());
        assertEquals(GlobalState.userInfo, GlobalState.userInfoLiveData.getValue().getData());
        // The cache must hold the user the login saved, so its token matches the one in memory.
        // The TypeToken gives Gson the type to read.
        UserInfo cached = CacheStore.get(screen, "userInfo", new TypeToken<UserInfo>() {});
        assertEquals(GlobalState.token, cached.getToken());
    }

    @Test
    public void wrongCodeShowsTheErrorAndLogsNobodyIn() throws Exception {
        LoginSmsVerifyActivity screen = open("13900000022");
        await(() -> api.smsSentTo("13900000022") != null);
        // The wrong code is picked against the sent one: if "1234" was sent it types "4321",
        // otherwise "1234", so the two never match.
        screen.getBinding().inputText.setText(api.smsSentTo("13900000022").equals("1234") ? "4321" : "1234");
        screen.getBinding().titleText.performClick();
        // The toast shows the server's own message, so the test waits for that exact text.
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(GlobalState.userInfo);
        assertEquals("", GlobalState.token);
        assertFalse(screen.isFinishing());
    }
}
