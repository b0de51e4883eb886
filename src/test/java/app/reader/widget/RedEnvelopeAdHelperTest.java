package app.reader.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.common.GlobalState;
import app.fragment.ActivityRouter;

/**
 * The red-envelope popup: closing it opens its ad (dump type 6) at most once a day. The
 * envelope here is for logged-in readers only, so for a logged-out reader its ad opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeAdHelperTest extends TestSupport {
    private Activity activity;

    @Before
    public void setUp() {
        // The envelope's ad needs a logged-in reader, and no logIn is called here, so closing
        // opens LoginSmsActivity.
        GlobalState.ad2 = new Gson().fromJson("{\"dumpType\":6,\"loginType\":1,\"bookId\":\"1\"}", AD.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.activities.add(activity);
    }

    /** Shows a new envelope as its host does, taps its close button and gives the screen it opened. */
    private Intent closeEnvelope() {
        RedEnvelopeAdHelper helper = new RedEnvelopeAdHelper(activity, api.url("img/ad/envelope.png"));
        helper.dialog.show();
        helper.dialog.contentView.findViewById(R.id.ivClose).performClick();
        // The result of the click is posted to the main looper, so it must run before the started
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void closingOpensTheAdOnceADay() {
        assertEquals(LoginSmsActivity.class.getName(), closeEnvelope().getComponent().getClassName());
        // A second close on the same day opens nothing.
        assertNull(closeEnvelope());

        // 86_400_000 ms is 24 hours. Storing a time one day back under the same preference and key
        // makes the next close count as a new day.
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        // apply() updates the in-memory preferences at once, so the next close already sees this
        // time.
        activity.getSharedPreferences("ad_red_envelope", 0).edit().putLong("ad_red_envelope", yesterday).apply();
        assertEquals(LoginSmsActivity.class.getName(), closeEnvelope().getComponent().getClassName());
    }
}
