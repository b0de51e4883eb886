/*
 * Tests QQEntryActivity without TestSupport. It initialises App directly and swaps
 * App.loginListener for a JsonCallback that records onCancel, putting the old listener back in
 * finally so later tests see it unchanged. The activity's request is answered by building the
 * SDK's AssistActivity from the same intent and feeding that screen's result back to the activity.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorbelio.seelm.app.App;
import com.tencent.connect.common.AssistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.ui.callback.JsonCallback;

/**
 * QQEntryActivity starts the QQ login for request 11101, hands its answer to App.loginListener
 * and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class QQEntryActivityTest {

    @Test
    public void loginAnswerReachesLoginListenerAndFinishes() {
        App.init(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback set a flag that the test can read after
        // the callback returns.
        final boolean[] cancelled = {false};
        JsonCallback shared = App.loginListener;
        App.loginListener = new JsonCallback() {
            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        };
        try {
            QQEntryActivity activity = Robolectric.buildActivity(QQEntryActivity.class).setup().get();
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
            assertEquals(11101, login.requestCode);

            // the SDK's screen the login went to answers the request
            ShadowActivity screen = shadowOf(
                    Robolectric.buildActivity(AssistActivity.class, login.intent).setup().get());
            // Passing the SDK screen's result code and intent back as the activity's result runs
            // its result handling. The test then expects that answer to reach the listener as
            // onCancel.
            shadow.receiveResult(login.intent, screen.getResultCode(), screen.getResultIntent());

            assertTrue(cancelled[0]);
            assertTrue(activity.isFinishing());
        } finally {
            App.loginListener = shared;
        }
    }
}
