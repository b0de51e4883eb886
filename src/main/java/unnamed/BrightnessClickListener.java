/*
 * Handles two reader toolbar buttons on the ComicReadActivityV2 held in target. Kind 1 flips night
 * mode, and kind 0 switches between the reader's own brightness and the system brightness. Each
 * branch follows the same order. It changes the activity field first, then saves the new value to
 * its own private SharedPreferences file, named "night" or "brightnessMode". Last, it asks the
 * activity to refresh its UI, so the stored value and the screen always agree.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = kind;
        if (type != 0) {
            if (type != 1) throw null;
            ComicReadActivityV2 activity = ((ComicReadActivityV2) target);
            // The flipped flag is written to the activity and also kept locally. This makes the
            // saved value the same one that updateNightMode later reads.
            boolean enabled = activity.nightMode = !((ComicReadActivityV2) target).nightMode;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter("night", "title");
            SharedPreferences.Editor editor = activity.getSharedPreferences("night", Context.MODE_PRIVATE).edit();
            editor.putBoolean("night", enabled);
            editor.apply();
            ((ComicReadActivityV2) target).updateNightMode();
            return;
        }
        ComicReadActivityV2 activity = ((ComicReadActivityV2) target);
        // Mode 0 switches to 1 and applies the activity's own brightnessValue. Any other mode
        // switches back to 0 and follows the system setting.
        if (activity.brightnessMode == 0) {
            activity.brightnessMode = 1;
            int brightness = activity.brightnessValue;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Window brightness expects a value from 0 to 1, so the 0–255 value is scaled. For
            // example, 127 becomes about 0.498.
            attributes.screenBrightness = (float) brightness / 255;
            window.setAttributes(attributes);
        } else {
            activity.brightnessMode = 0;
            Intrinsics.checkNotNullParameter(activity, "context");
            // If the system value cannot be read, this falls back to 127.
            int brightness = Settings.System.getInt(activity.getContentResolver(), "screen_brightness", 127);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = (float) brightness / 255;
            window.setAttributes(attributes);
        }
        Context context = ((ComicReadActivityV2) target);
        Objects.requireNonNull(context);
        // The mode is read after the toggle, so the stored value is the new mode, not the old one.
        int brightnessMode = ((ComicReadActivityV2) target).brightnessMode;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("brightnessMode", "title");
        SharedPreferences.Editor editor = context.getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).edit();
        editor.putInt("brightnessMode", brightnessMode);
        editor.apply();
        ((ComicReadActivityV2) target).updateBrightnessIcon();
    }

    public BrightnessClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
