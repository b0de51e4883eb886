/*
 * Tests that MiniProgramPayLauncher shows the pay-cancelled toast when a mini-program payment
 * comes back unpaid. The test first scrambles a JSON payload of app id, user name and path, then
 * hands it to the launcher. The expected toast text is the cancel string resource, decoded with
 * ScrambledStringDecoder.decodeWithSalt.
 */
package app.pay.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.dorbelio.seelm.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.fragment.ActivityRouter;

/**
 * A mini-program payment that comes back unpaid reaches the launcher's listener, which shows the
 * pay-cancelled toast.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramPayLauncherTest {

    /** The inverse of ScrambledStringDecoder.decodeScrambled: 66 filler characters, every step-th. */
    private static String scramble(String text) {
        String inner = Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Spreads the 66 fillers across the whole string. For example, 132 Base64 characters give
        // a step of 2, so 'x' lands at indexes 0, 2, 4 … 130 of the result.
        int step = (int) Math.ceil(inner.length() / 66.0);
        StringBuilder sb = new StringBuilder(inner);
        for (int i = 0; i < 66; i++) {
            // Each insert lengthens the builder by one, and i·step stays within it because
            // 65·(step − 1) is below the original length.
            sb.insert(i * step, 'x');
        }
        // A second Base64 pass wraps the inner string and its fillers, the outer layer
        // decodeScrambled removes first.
        return Base64.encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void unpaidAnswerShowsCancelToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher works with the activities registered in ActivityRouter; this entry is
        // removed at the end because the list is static.
        ActivityRouter.activities.add(activity);
        String payload = "{\"appid\":\"wx0001\",\"miniuser\":\"gh_0001\",\"minipath\":\"pages/pay/index\"}";

        new MiniProgramPayLauncher(activity).launchMiniProgram(scramble(payload));
        // Runs the work queued on the main looper, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        String cancelled = ScrambledStringDecoder.decodeWithSalt(activity.getString(R.string.small_program_cancel), "");
        assertEquals(cancelled, ShadowToast.getTextOfLatestToast());
        ActivityRouter.activities.remove(activity);
    }
}
