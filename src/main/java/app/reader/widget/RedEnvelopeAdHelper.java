/*
 * Builds a centred dialog from dialog_red_envelope that holds an ad image and a close button, and
 * that back presses and outside touches cannot close. The constructor reads GlobalState.ad2 and
 * the last time stored in the ad_red_envelope preferences. Each button records through
 * CacheSerializer which of the two was tapped. A RedEnvelopeDismissListener shares the state flag
 * with the image tap: tapping the image opens the ad itself and clears the flag, while closing
 * leaves the flag set for the dismiss listener to act on.
 */
package app.reader.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.AD;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.imagepick.DialogHelper;
import app.fragment.CacheSerializer;
import app.fragment.TimeFormatter;
import app.common.GlobalState;
import app.pay.bridge.AdNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RedEnvelopeAdHelper {

    /**
     * Stays null when the constructor returns early because imageUrl is null or empty.
     */
    public DialogHelper dialog;

    public RedEnvelopeAdHelper(Activity activity, String imageUrl) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (imageUrl == null || Intrinsics.areEqual(imageUrl, "")) {
            return;
        }
        // Shared with the image tap and the dismiss listener; it starts true only when ad2's book
        // id is exactly the string "1".
        final BooleanRef state = new BooleanRef();
        AD ad = GlobalState.ad2;
        state.element = kotlin.text.StringsKt.equals(ad != null ? ad.getBookId() : null, String.valueOf(1), false);
        // The envelope counts as shown today when the stored time falls on the current date
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        // A missing preference reads as 0, which formats as a past day, so the first run counts as
        // not shown today.
        final boolean shownToday = Intrinsics.areEqual(
                timeFormatter.format(activity.getSharedPreferences("ad_red_envelope", Context.MODE_PRIVATE).getLong("ad_red_envelope", 0L), "yyyy-MM-dd"),
                timeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd"));

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_red_envelope, null, false);
        ImageView imgBanner = (ImageView) view.findViewById(R.id.iv);
        // A missing view fails here, with its resource name in the message, instead of failing
        // later on first use.
        if (imgBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv)));
        }
        ImageView imgClose = (ImageView) view.findViewById(R.id.ivClose);
        if (imgClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivClose)));
        }

        FrameLayout root = (FrameLayout) view;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        dialog = new DialogHelper(activity, root, Gravity.CENTER);
        dialog.setSize(true, false);
        // Back presses and outside touches do not close the dialog; the two buttons call dismiss.
        dialog.setCancelable(false);
        dialog.cancelOnTouchOutside = false;
        dialog.apply();

        DrawableTypeRequest<String> request = Glide.with(activity).load(imageUrl);
        // Glide loads imageUrl into the banner asynchronously, so the dialog can appear before the
        // image does.
        request.into(imgBanner);

        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AD ad2 = GlobalState.ad2;
                // When ad2 is null, the tap records nothing and the dialog stays open.
                if (ad2 != null) {
                    Map<String, Boolean> map = new LinkedHashMap<>();
                    map.put("adClick", Boolean.TRUE);
                    map.put("closeClick", Boolean.FALSE);
                    CacheSerializer.save(new JSONObject(map));
                    AdNavigator.openAd(ad2);
                    // Clearing state.element before the dismiss makes the dismiss listener skip its own
                    // openAd call, so the ad opens once.
                    state.element = false;
                    // For dump type 6, the tap stores the current time, so a dialog built later
                    // the same day computes shownToday as true.
                    if (ad2.getDumpType() == 6) {
                        Context context = activity;
                        long current = System.currentTimeMillis();
                        SharedPreferences.Editor editor = context.getSharedPreferences("ad_red_envelope", Context.MODE_PRIVATE).edit();
                        editor.putLong("ad_red_envelope", current);
                        editor.apply();
                    }
                    DialogHelper d = dialog;
                    if (d != null) {
                        d.dismiss();
                    }
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The close tap leaves state.element untouched, so the dismiss listener may still open a
                // type 6 ad.
                Map<String, Boolean> map = new LinkedHashMap<>();
                map.put("adClick", Boolean.FALSE);
                map.put("closeClick", Boolean.TRUE);
                CacheSerializer.save(new JSONObject(map));
                DialogHelper d = dialog;
                if (d != null) {
                    d.dismiss();
                }
            }
        });
        // The dismiss listener gets shownToday as it was computed when this dialog was built, not
        // as it stands when the dialog closes.
        DialogHelper d = dialog;
        if (d != null) {
            d.setOnDismissListener(new RedEnvelopeDismissListener(state, shownToday, activity));
        }
    }
}
