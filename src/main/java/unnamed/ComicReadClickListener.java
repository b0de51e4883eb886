/*
 * Dispatches five dialog buttons of the ComicReadActivityV2 held in target. Kinds 0 and 4 send
 * weekly VIP users to SpecialEventActivity and everyone else to VipActivityV3 with the comic id;
 * both then record a timestamp and dismiss the activity's dialog. Kind 2 calls showAdIfNeeded(1)
 * before dismissing, and kinds 1 and 3 only dismiss. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.view.activity.SpecialEventActivity;
import com.dorbelio.seelm.mvvm.view.activity.VipActivityV3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.imagepick.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ComicReadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = kind;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) throw null;
                        // The VIP check is made on each click, so a change in GlobalState.config
                        // applies to the next click.
                        if (GlobalState.config.isWeekVip()) {
                            ActivityRouter.startActivity(SpecialEventActivity.class);
                        } else {
                            String comicId = ((ComicReadActivityV2) target).comicId;
                            Bundle bundle = new Bundle();
                            // Non-VIP users reach the VIP page with a "form" extra of
                            // "valueSpecial" and the current comic id.
                            bundle.putString("form", "valueSpecial");
                            bundle.putString("comicId", comicId);
                            ActivityRouter.startActivityWithExtras(VipActivityV3.class, bundle);
                        }
                        Objects.requireNonNull((ComicReadActivityV2) target);
                        HashMap<String, Object> map = new HashMap<>();
                        // The time uses the pattern yyyy-MM-dd HH:mm:ss, in the default locale and
                        // time zone of SimpleDateFormat.
                        map.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                        DialogHelper dialog = ((ComicReadActivityV2) target).dialog;
                        // Kinds 4 and 2 require a dialog, and checkNotNull throws if it is null.
                        // Kinds 0, 1 and 3 skip the dismiss when there is no dialog.
                        Intrinsics.checkNotNull(dialog);
                        dialog.dismiss();
                        return;
                    }
                    DialogHelper dialog = ((ComicReadActivityV2) target).dialog;
                    if (dialog != null) dialog.dismiss();
                    return;
                }
                ((ComicReadActivityV2) target).showAdIfNeeded(1);
                DialogHelper dialog = ((ComicReadActivityV2) target).dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            DialogHelper dialog = ((ComicReadActivityV2) target).dialog;
            if (dialog != null) dialog.dismiss();
            return;
        }
        if (GlobalState.config.isWeekVip()) {
            ActivityRouter.startActivity(SpecialEventActivity.class);
        } else {
            String comicId = ((ComicReadActivityV2) target).comicId;
            Bundle bundle = new Bundle();
            bundle.putString("form", "valueSpecial");
            bundle.putString("comicId", comicId);
            ActivityRouter.startActivityWithExtras(VipActivityV3.class, bundle);
        }
        DialogHelper dialog = ((ComicReadActivityV2) target).dialog;
        // Kind 0 dismisses before building the timestamp map, while kind 4 builds the map first
        // and then dismisses.
        if (dialog != null) dialog.dismiss();
        Objects.requireNonNull((ComicReadActivityV2) target);
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
    }

    public ComicReadClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
