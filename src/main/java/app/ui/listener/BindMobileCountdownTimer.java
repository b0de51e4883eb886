package app.ui.listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dorbelio.seelm.mvvm.view.activity.SafeChangeBindMobileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Countdown timer for the resend button on the change-bind-mobile screen.
 * Updates the button text on each tick and resets it after completion.
 */
public final class BindMobileCountdownTimer extends CountDownTimer {
    public final SafeChangeBindMobileActivity activity;

    /**
     * Only millisInFuture and countDownInterval reach the timer; the millis argument is not
     * stored.
     */
    public BindMobileCountdownTimer(SafeChangeBindMobileActivity activity, long millis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Reset resend button after countdown completes
        activity.resetResendButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up for display: 59,400 ms left shows "60s", and 400 ms shows "1s", so the label
        // never reads "0s".
        String countdown = (millisUntilFinished / 1000 + 1) + "s";
        TextView tvResend = activity.getBinding().errorView;
        Intrinsics.checkNotNullExpressionValue(tvResend, "binding.tvResend");
        tvResend.setText(countdown);
    }
}
