/*
 * Drives the change-password resend control with a countdown. Each tick writes the remaining whole
 * seconds into the footer view of the activity's ProfileEditBinding, and onFinish re-enables that
 * view, restores its resend text and switches its color. Only the constructor's last two arguments
 * reach CountDownTimer.
 */
package app.ui.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.activity.SafeChangePasswordActivity;

import app.pay.bridge.ScrambledStringDecoder;
import app.ui.binding.ProfileEditBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Countdown timer for the resend button on the change-password screen.
 * Updates the button text on each tick and re-enables the button when complete.
 */
public final class ChangePasswordCountdownTimer extends CountDownTimer {
    public final SafeChangePasswordActivity activity;

    public ChangePasswordCountdownTimer(SafeChangePasswordActivity activity, long millis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Re-enable resend button
        TextView tvResend = ((ProfileEditBinding) activity.getBinding()).footer;
        Intrinsics.checkNotNullExpressionValue(tvResend, "binding.tvResend");
        tvResend.setEnabled(true);
        tvResend = ((ProfileEditBinding) activity.getBinding()).footer;
        Intrinsics.checkNotNullExpressionValue(tvResend, "binding.tvResend");
        String text = activity.getString(R.string.get_resend_code);
        // The resend label is passed through ScrambledStringDecoder before display, and a null
        // resource string becomes empty text.
        tvResend.setText(text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
        TextView tvResend2 = ((ProfileEditBinding) activity.getBinding()).footer;
        tvResend2.setTextColor(ContextCompat.getColor(activity, R.color.resend_text_enabled));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 1 rounds the shown value up, so 59500 ms left shows "60s" and 500 ms shows "1s";
        // the label never reads "0s" before onFinish replaces it.
        String countdown = (millisUntilFinished / 1000 + 1) + "s";
        TextView tvResend = activity.getBinding().footer;
        Intrinsics.checkNotNullExpressionValue(tvResend, "binding.tvResend");
        tvResend.setText(countdown);
    }
}
