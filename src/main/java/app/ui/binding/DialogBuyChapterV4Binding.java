/*
 * Looks up the buy-chapter sheet's views from dialog_buy_chapter_v4 once and keeps them as final
 * fields. The caller fills in price and balance, reads the auto-buy row and image, and handles the
 * close, cancel and confirm taps. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * Binding of the reader's buy-chapter sheet (layout dialog_buy_chapter_v4): price, balance, the
 * auto-buy check and the buttons.
 */
public final class DialogBuyChapterV4Binding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView ivClose;

    public final TextView tvPrice;

    public final TextView tvBalance;

    /**
     * The whole auto-buy row, held apart from its image so the caller can take taps on the row.
     */
    public final LinearLayout llAutoBuy;

    /**
     * Only the image is held; whether auto-buy is on is kept by the caller, not by this binding.
     */
    public final ImageView ivAutoBuy;

    public final TextView btnCancel;

    public final TextView btnConfirm;

    public DialogBuyChapterV4Binding(LinearLayout root, ImageView ivClose, TextView tvPrice, TextView tvBalance,
            LinearLayout llAutoBuy, ImageView ivAutoBuy, TextView btnCancel, TextView btnConfirm) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvPrice = tvPrice;
        this.tvBalance = tvBalance;
        this.llAutoBuy = llAutoBuy;
        this.ivAutoBuy = ivAutoBuy;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogBuyChapterV4Binding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no LayoutParams until it is attached.
        View root = inflater.inflate(R.layout.dialog_buy_chapter_v4, null, false);
        // Field names match the ids one for one; a missing id leaves its field null, and a view of
        // another type throws ClassCastException here.
        return new DialogBuyChapterV4Binding((LinearLayout) root, root.findViewById(R.id.ivClose),
                root.findViewById(R.id.tvPrice), root.findViewById(R.id.tvBalance), root.findViewById(R.id.llAutoBuy),
                root.findViewById(R.id.ivAutoBuy), root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnConfirm));
    }
}
