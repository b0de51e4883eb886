/*
 * Tests AdNavigator.openAd with ads parsed from JSON, read by starting screens from an activity
 * registered in ActivityRouter. Each dumpType from 1 to 5 starts its own screen with the ad's id,
 * chapter or URL as extras, and dumpType 6 starts nothing. An ad with loginType 1 sends a reader
 * with no user to LoginSmsActivity, while loginType 3 opens for anyone.
 */
package app.pay.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;
import com.dorbelio.seelm.mvvm.view.activity.VipActivityV3;
import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;
import com.dorbelio.seelm.mvvm.view.activity.WebViewActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.GlobalState;
import app.fragment.ActivityRouter;

/**
 * An ad opens the screen its dumpType names, once its loginType lets the reader through.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNavigatorTest {
    private Activity activity;

    @Before
    public void setUp() {
        // ActivityRouter.activities is static, so entries from earlier tests are cleared before
        // this test's activity is added.
        ActivityRouter.activities.clear();
        // No user is signed in, which is why loginType 1 leads to the login screen.
        GlobalState.userInfo = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // openAd starts screens from the router's activity, so getNextStartedActivity on this
        // activity sees them.
        ActivityRouter.activities.add(activity);
    }

    private Intent open(String ad) {
        // Gson fills AD by field name, so the JSON keys must match AD's fields.
        AdNavigator.openAd(new Gson().fromJson(ad, AD.class));
        // Null when openAd started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachDumpTypeOpensItsScreen() {
        Intent details = open("{\"loginType\":3,\"dumpType\":1,\"bookId\":\"2\"}");
        assertScreen(ComicDetailsActivity.class, details);
        assertEquals("2", details.getStringExtra("id"));
        Intent read = open("{\"loginType\":3,\"dumpType\":2,\"bookId\":\"1\",\"chapterId\":\"101\"}");
        assertScreen(ComicReadActivityV2.class, read);
        assertEquals("101", read.getStringExtra("chapterId"));
        Intent web = open("{\"loginType\":3,\"dumpType\":3,\"name\":\"Week\",\"h5\":\"http://127.0.0.1/h5\"}");
        assertScreen(WebViewActivity.class, web);
        assertEquals("http://127.0.0.1/h5", web.getStringExtra("url"));
        assertScreen(WalletActivity.class, open("{\"loginType\":3,\"dumpType\":4}"));
        assertScreen(VipActivityV3.class, open("{\"loginType\":3,\"dumpType\":5}"));
        // dumpType 6 is not handled here, so no screen starts.
        assertNull(open("{\"loginType\":3,\"dumpType\":6}"));
    }

    @Test
    public void anAdForLoggedInReadersSendsOthersToLogIn() {
        assertScreen(LoginSmsActivity.class, open("{\"loginType\":1,\"dumpType\":1,\"bookId\":\"2\"}"));
    }
}
