/*
 * Runs when the red-envelope dialog closes. It acts only if the shared flag is still set and the
 * stored time did not fall on the current day when the dialog was built. In that case, if
 * GlobalState.ad2 has dump type 6, it opens that ad and stores the current time under
 * ad_red_envelope, so the next dialog built that day sees it as shown.
 */
package app.reader.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.dorbelio.seelm.mvvm.model.bean.AD;

import app.common.GlobalState;
import app.pay.bridge.AdNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RedEnvelopeDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Cleared by a tap on the ad image before dismiss, which keeps this listener from opening the
     * ad a second time.
     */
    public final BooleanRef val$state;
    public final boolean val$shownToday;
    public final Activity val$activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (val$state.element && !val$shownToday) {
            AD ad2 = GlobalState.ad2;
            if (ad2 != null && ad2.getDumpType() == 6) {
                AD currentAd = GlobalState.ad2;
                Intrinsics.checkNotNull(currentAd);
                AdNavigator.openAd(currentAd);
                Context context = val$activity;
                long current = System.currentTimeMillis();
                SharedPreferences.Editor editor = context.getSharedPreferences("ad_red_envelope", Context.MODE_PRIVATE).edit();
                editor.putLong("ad_red_envelope", current);
                editor.apply();
            }
        }
    }

    public RedEnvelopeDismissListener(BooleanRef adState, boolean shownToday, Activity activity) {
        val$state = adState;
        val$shownToday = shownToday;
        val$activity = activity;
    }
}
