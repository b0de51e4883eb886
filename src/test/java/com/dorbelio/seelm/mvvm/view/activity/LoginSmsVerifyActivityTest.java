package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.fragment.CacheStore;
import app.pay.bridge.ToastUtil;
import stubs.api.ApiStandIn;

/**
 * Logging in on the SMS code screen, against the stand-in: the code it sends logs the number in
 * and the screen closes on event 103; a wrong code shows the server's message and logs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsVerifyActivityTest {
    private static ApiStandIn api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    @Before
    public void loggedOut() {
        ActivityRouter.activities.clear();
        ToastUtil.toast = null;
        GlobalState.INSTANCE.setToken("");
        GlobalState.userInfo = null;
    }

    public static LoginSmsVerifyActivity open(String mobile) {
        Intent intent = new Intent().putExtra("mobile", mobile);
        return Robolectric.buildActivity(LoginSmsVerifyActivity.class, intent).setup().get();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void smsCodeLogsTheNumberIn() throws Exception {
        LoginSmsVerifyActivity screen = open("13900000021");
        await(() -> api.smsSentTo("13900000021") != null);
        screen.getBinding().inputText.setText(api.smsSentTo("13900000021"));
        screen.getBinding().titleText.performClick();
        await(screen::isFinishing);

        assertEquals("13900000021", GlobalState.userInfo.getMobile());
        assertEquals(GlobalState.userInfo.getToken(), GlobalState.token);
        assertFalse(GlobalState.token.isEmpty());
        assertEquals(GlobalState.userInfo, GlobalState.userInfoLiveData.getValue().getData());
        UserInfo cached = CacheStore.get(screen, "userInfo", new TypeToken<UserInfo>() {});
        assertEquals(GlobalState.token, cached.getToken());
    }

    @Test
    public void wrongCodeShowsTheErrorAndLogsNobodyIn() throws Exception {
        LoginSmsVerifyActivity screen = open("13900000022");
        await(() -> api.smsSentTo("13900000022") != null);
        screen.getBinding().inputText.setText(api.smsSentTo("13900000022").equals("1234") ? "4321" : "1234");
        screen.getBinding().titleText.performClick();
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(GlobalState.userInfo);
        assertEquals("", GlobalState.token);
        assertFalse(screen.isFinishing());
    }
}
