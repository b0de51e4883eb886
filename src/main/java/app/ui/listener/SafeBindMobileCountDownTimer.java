/*
 * Countdown for SafeBindMobileActivity. Each tick writes the remaining seconds into the binding's
 * emptyText view, and when the countdown finishes it calls the activity's resetResendButton.
 */
package app.ui.listener;

import android.os.CountDownTimer;

import com.dorbelio.seelm.mvvm.view.activity.SafeBindMobileActivity;

public final class SafeBindMobileCountDownTimer extends CountDownTimer {
    public final SafeBindMobileActivity activity;

    public SafeBindMobileCountDownTimer(SafeBindMobileActivity safeBindMobileActivity, long duration, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = safeBindMobileActivity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so adding 1 shows the current second: 59400 ms left gives
        // 59 + 1 = "60s", and 400 ms left gives "1s".
        String str = String.valueOf((millisUntilFinished / 1000) + 1) + "s";
        SafeBindMobileActivity.Companion.bindingOf(this.activity).emptyText.setText(str);
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.activity.resetResendButton();
    }
}
