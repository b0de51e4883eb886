/*
 * Applies a gender choice from a picker dialog to the user being edited in the SetUpEditActivity
 * held in target. Kind 0 stores sex 1 and kind 1 stores sex 2. If the activity has no userInfo
 * yet, the click only closes the DialogHelper in owner. Otherwise, the save button is shown only
 * when the value actually changes. The new value is then written to userInfo, and the label bound
 * as tvSex is rewritten from getSexText.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.view.activity.SetUpEditActivity;

import app.imagepick.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GenderSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int type = kind;
        if (type != 0) {
            if (type != 1) throw null;
            UserInfo user = ((SetUpEditActivity) target).userInfo;
            if (user != null) {
                Intrinsics.checkNotNull(user);
                // The comparison runs before setSex, so choosing the current value again leaves
                // the save button as it was.
                if (user.getSex() != 2) SetUpEditActivity.showSaveButton((SetUpEditActivity) target);
                UserInfo refreshed = ((SetUpEditActivity) target).userInfo;
                Intrinsics.checkNotNull(refreshed);
                refreshed.setSex(2);
                // The binding's actionText is the view that the null check names tvSex.
                TextView sexView = SetUpEditActivity.bindingOf((SetUpEditActivity) target).actionText;
                Intrinsics.checkNotNullExpressionValue(sexView, "this.binding.tvSex");
                SetUpEditActivity activity = ((SetUpEditActivity) target);
                UserInfo sexUser = ((SetUpEditActivity) target).userInfo;
                Intrinsics.checkNotNull(sexUser);
                // The label text comes from userInfo after setSex, so it shows the stored value,
                // which is 2 in this branch.
                sexView.setText(SetUpEditActivity.getSexText(activity, sexUser.getSex()));
            }
            ((DialogHelper) owner).dismiss();
            return;
        }
        UserInfo user = ((SetUpEditActivity) target).userInfo;
        if (user != null) {
            Intrinsics.checkNotNull(user);
            // Same steps as kind 1, except the value compared and stored is 1.
            if (user.getSex() != 1) SetUpEditActivity.showSaveButton((SetUpEditActivity) target);
            UserInfo refreshed = ((SetUpEditActivity) target).userInfo;
            Intrinsics.checkNotNull(refreshed);
            refreshed.setSex(1);
            TextView sexView = SetUpEditActivity.bindingOf((SetUpEditActivity) target).actionText;
            Intrinsics.checkNotNullExpressionValue(sexView, "this.binding.tvSex");
            SetUpEditActivity activity = ((SetUpEditActivity) target);
            UserInfo sexUser = ((SetUpEditActivity) target).userInfo;
            Intrinsics.checkNotNull(sexUser);
            sexView.setText(SetUpEditActivity.getSexText(activity, sexUser.getSex()));
        }
        ((DialogHelper) owner).dismiss();
    }

    public GenderSelectClickListener(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }
}
