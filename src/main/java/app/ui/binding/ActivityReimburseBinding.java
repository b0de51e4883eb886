/*
 * Keeps the reimburse page views as final fields but has no inflate or lookup of its own. Whoever
 * builds it passes each view to the constructor, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the reimburse page (layout activity_reimburse); ReimburseActivity looks its views up.
 */
public final class ActivityReimburseBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout fl;

    public final TextView getCount;

    public final ImageView ivBack;

    public final TextView reimbursementName;

    /**
     * recycler and tvExchange are plain View, so list or text calls on them need a cast by the
     * caller.
     */
    public final View recycler;

    public final View tvExchange;

    /**
     * Stores whatever it is given, null included; nothing here checks the views.
     */
    public ActivityReimburseBinding(ConstraintLayout root, FrameLayout fl, TextView getCount, ImageView ivBack,
            TextView reimbursementName, View recycler, View tvExchange) {
        this.root = root;
        this.fl = fl;
        this.getCount = getCount;
        this.ivBack = ivBack;
        this.reimbursementName = reimbursementName;
        this.recycler = recycler;
        this.tvExchange = tvExchange;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
