/*
 * Holds the frame, icon and four text views of a text card for a caller that has already found
 * them. Instances are built only through the eleven-argument constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
	
	public final ConstraintLayout root;
	
	public final FrameLayout frameLayout;
	
	public final ImageView iconImage;
	
	public final TextView titleText;
	
	public final TextView subtitleText;
	
	public final TextView noteText;
	
	public final TextView footerText;
	
	/**
	 * Six TextView parameters run one after another, so callers must keep their order: titleText1
	 * is the seventh argument, subtitleText1 the ninth, noteText1 the tenth and footerText1 the
	 * eleventh.
	 */
	public ConstraintTextBinding(ConstraintLayout root1, ConstraintLayout textLayout, FrameLayout frameLayout1, ImageView iconImage1, ImageView dividerView, TextView headerText, TextView titleText1, TextView captionText, TextView subtitleText1, TextView noteText1, TextView footerText1) {
		this.root = root1;
		this.frameLayout = frameLayout1;
		this.iconImage = iconImage1;
		this.titleText = titleText1;
		this.subtitleText = subtitleText1;
		this.noteText = noteText1;
		this.footerText = footerText1;
	}
	
	@Override
	public View getRoot() {
		return root;
	}
	
}
