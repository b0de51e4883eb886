/*
 * Checks WebViewActivity through Robolectric's ShadowWebView. It covers the title and URL extras,
 * the header map sent with the load, the type codes that JsNavigationBridge.skipActivity maps to
 * screens, and how the WebViewClient handles links on and off the page's site. The bridge is
 * created on its own, yet the activities it starts show up on the open page. The @Before step
 * empties ActivityRouter's static list, so activities built by earlier tests do not linger in it.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorbelio.seelm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;

import app.fragment.ActivityRouter;
import app.pay.bridge.JsNavigationBridge;

/**
 * An in-app web page shows the title passed and loads the URL passed with the headers
 * passed; its JavaScript bridge opens the screen a skipActivity type names.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * ActivityRouter.activities is static, so without this step it would carry activities from
     * earlier tests into this one.
     */
    @Before
    public void clearActivities() {
        ActivityRouter.activities.clear();
    }

    @Test
    public void pageShowsTitleAndLoadsUrlWithHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The assertion below compares this map with the headers of the last load, so the page
        // must pass them through with no entries added or dropped.
        headers.put("Referer", "http://127.0.0.1/pay");
        Intent intent = new Intent().putExtra("title", "Help").putExtra("url", "http://127.0.0.1/help")
                .putExtra("headers", headers);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Help", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wv));
        assertEquals("http://127.0.0.1/help", web.getLastLoadedUrl());
        assertEquals(headers, web.getLastAdditionalHttpHeaders());
    }

    @Test
    public void bridgeOpensTheScreenItsTypeNames() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/h5")).setup().get();
        JsNavigationBridge bridge = new JsNavigationBridge();

        // Type 1 opens comic details and uses the second argument as the "id" extra, here "2".
        bridge.skipActivity(1, "2", null);
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
        // Type 2 opens the reader with the third argument as "chapterId"; only that extra is
        // checked, not the comic id "1".
        bridge.skipActivity(2, "1", "101");
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals(ComicReadActivityV2.class.getName(), read.getComponent().getClassName());
        assertEquals("101", read.getStringExtra("chapterId"));
        bridge.skipActivity(3, null, null);
        assertEquals(WalletActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge.skipActivity(4, null, null);
        assertEquals(VipActivityV3.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Type 5 names no screen, so nothing starts. The null result holds because
        // getNextStartedActivity removes each intent it returns, so none from the earlier calls
        // remain.
        bridge.skipActivity(5, null, null);
        assertNull(shadowOf(page).getNextStartedActivity());
        bridge.skipCustomerService();
        assertEquals(ServiceChatActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A link to another site still opens in the page, but without the bridge. */
    @Test
    public void bridgeServesOnlyThePagesSite() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/h5")).setup().get();
        WebView view = page.findViewById(R.id.wv);
        WebViewClient client = shadowOf(view).getWebViewClient();

        // Neither link is overridden, so the WebView loads both itself. The "android" interface is
        // gone after the off-site link and back after a link on the page's own host.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://elsewhere.example/page"));
        assertNull(shadowOf(view).getJavascriptInterface("android"));
        assertFalse(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/h5/next"));
        assertNotNull(shadowOf(view).getJavascriptInterface("android"));
    }
}
