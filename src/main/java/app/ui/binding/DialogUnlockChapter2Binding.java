/*
 * Looks up the sheet of dialog_unlock_chapter2 once and keeps its close icon, title, text, icon
 * and offer button as final fields for the caller. Unlike the other bindings here, inflate takes a
 * parent and an attach flag and hands both straight to LayoutInflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * Binding of the sheet shown when no ad unlock is left (layout dialog_unlock_chapter2): close,
 * title, text, icon and the special-offer button.
 */
public final class DialogUnlockChapter2Binding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView paymentIcon;

    public final TextView tvTitleTip;

    public final TextView tvContent;

    public final ImageView instructionIcon;

    public final TextView actionButton;

    public DialogUnlockChapter2Binding(LinearLayout root, ImageView paymentIcon, TextView tvTitleTip, TextView tvContent,
            ImageView instructionIcon, TextView actionButton) {
        this.root = root;
        this.paymentIcon = paymentIcon;
        this.tvTitleTip = tvTitleTip;
        this.tvContent = tvContent;
        this.instructionIcon = instructionIcon;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogUnlockChapter2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the inflated layout.
        // root is then the parent, so the cast needs a LinearLayout parent and the lookups search
        // the whole parent.
        View root = inflater.inflate(R.layout.dialog_unlock_chapter2, parent, attachToParent);
        // A missing id leaves its field null; a view of another type throws ClassCastException at
        // this call.
        return new DialogUnlockChapter2Binding((LinearLayout) root, root.findViewById(R.id.paymentIcon),
                root.findViewById(R.id.tvTitleTip), root.findViewById(R.id.tvContent),
                root.findViewById(R.id.instructionIcon), root.findViewById(R.id.actionButton));
    }
}
