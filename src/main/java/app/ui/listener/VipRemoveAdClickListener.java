/*
 * Reader click handler that opens VipActivityV3 through ActivityRouter, passing form "removeAd"
 * and the activity's current comicId in the bundle.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.view.activity.VipActivityV3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.fragment.ActivityRouter;
import kotlin.jvm.internal.Intrinsics;

/**
 * ComicReadActivityV2 remove-ad VIP gateway callback.
 * Builds a timestamp map, then opens VIP page with removeAd form.
 */
public final class VipRemoveAdClickListener implements View.OnClickListener {

    public final ComicReadActivityV2 activity;

    public VipRemoveAdClickListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // SimpleDateFormat is built without a time zone or locale, so the text uses the device
        // defaults, with HH giving a 24-hour clock.
        String timestamp = fmt.format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(timestamp, "formatter.format(curDate)");
        map.put("time", timestamp);

        // comicId is read at click time, so a value set after the listener was built is still
        // passed on, and a null id goes into the bundle as null.
        String comicId = activity.comicId;
        Bundle args = new Bundle();
        args.putString("form", "removeAd");
        args.putString("comicId", comicId);
        ActivityRouter.open(VipActivityV3.class, args);
    }
}
