/*
 * Checks that the customer-service hub starts the chat and reimburse screens when their views are
 * tapped. Each started intent is read back from Robolectric and then built into a real activity.
 * For the chat, the test also checks that its WebView loaded the service-chat URL held in
 * GlobalState.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorbelio.seelm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.GlobalState;
import app.fragment.ActivityRouter;

/**
 * The customer-service hub opens the chat, which loads the service-chat page, and the reimburse
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    /**
     * ActivityRouter.activities is static and outlives each test in the same JVM, so screens from
     * earlier tests are dropped first.
     */
    @Before
    public void clearActivities() {
        ActivityRouter.activities.clear();
    }

    @Test
    public void hubOpensChatAndReimburse() {
        ServiceActivity hub = Robolectric.buildActivity(ServiceActivity.class).setup().get();

        // The view with id top_divider leads to the chat and bottom_divider to the reimburse
        // screen.
        hub.findViewById(R.id.top_divider).performClick();
        Intent chat = shadowOf(hub).getNextStartedActivity();
        assertEquals(ServiceChatActivity.class.getName(), chat.getComponent().getClassName());
        // Robolectric only records a started intent, so the chat screen is built from that intent
        // to see what it loads.
        ServiceChatActivity chatPage = Robolectric.buildActivity(ServiceChatActivity.class, chat).setup().get();
        assertEquals(GlobalState.serviceChatUrl, shadowOf(chatPage.getBinding().webView).getLastLoadedUrl());

        hub.findViewById(R.id.bottom_divider).performClick();
        Intent reimburse = shadowOf(hub).getNextStartedActivity();
        assertEquals(ReimburseActivity.class.getName(), reimburse.getComponent().getClassName());
        // The reimburse screen only has to get through setup without throwing; nothing on it is
        // asserted.
        Robolectric.buildActivity(ReimburseActivity.class, reimburse).setup();
    }
}
