/*
 * Drag updates only store the value on the activity. Releasing the thumb applies the brightness to
 * the window, saves it to SharedPreferences and refreshes the activity's icon. Brightness
 * therefore changes visibly only when the touch ends.
 */
package app.ui.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

/**
 * 亮度 SeekBar 监听
 *
 */
public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicReadActivityV2 activity;

    public BrightnessSeekListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.brightnessValue = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A mode of 0 is switched to 1 and saved under "brightnessMode" before the manual value is
        // applied.
        if (this.activity.brightnessMode == 0) {
            ComicReadActivityV2 readActivity = this.activity;
            readActivity.brightnessMode = 1;
            SharedPreferences.Editor editor = readActivity.getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).edit();
            editor.putInt("brightnessMode", 1);
            editor.apply();
        }

        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Maps progress to the window's 0..1 range by dividing by 255. For example, 255 gives 1.0
        // and 128 gives about 0.502.
        attributes.screenBrightness = this.activity.brightnessValue / 255.0F;
        window.setAttributes(attributes);
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("brightness", Context.MODE_PRIVATE).edit();
        editor.putInt("brightness", this.activity.brightnessValue);
        editor.apply();
        this.activity.updateBrightnessIcon();
    }

}
