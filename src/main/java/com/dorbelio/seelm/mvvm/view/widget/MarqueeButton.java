/*
 * A button that always reports itself as focused, so marquee text keeps scrolling.
 */
package com.dorbelio.seelm.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public final class MarqueeButton extends AppCompatButton {
   public MarqueeButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setFocusableInTouchMode(true);
      this.setFocusable(true);
   }

   /**
    * Returning true unconditionally lets TextView's marquee keep running even while another view
    * holds focus.
    */
   @Override
   public boolean isFocused() {
      return true;
   }
}
