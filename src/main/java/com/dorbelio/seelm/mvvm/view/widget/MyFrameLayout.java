/*
 * A FrameLayout that hands every incoming touch event to an optional callback before dispatching
 * it normally.
 */
package com.dorbelio.seelm.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyFrameLayout extends FrameLayout {
   /**
    * The callback's Unit result means it can only observe events; it cannot consume or block them.
    */
   public Function1<? super MotionEvent, Unit> disTouchEvent;

   public MyFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * The cast is unchecked; a function that accepts any supertype of MotionEvent can be used
    * safely as one that accepts MotionEvent.
    */
   @SuppressWarnings("unchecked")
   public final Function1<MotionEvent, Unit> getDisTouchEvent() {
      return (Function1<MotionEvent, Unit>) this.disTouchEvent;
   }

   public final void setDisTouchEvent(Function1<? super MotionEvent, Unit> disTouchEvent) {
      this.disTouchEvent = disTouchEvent;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // The callback runs before children see the event, so it also receives events that a child
      // later consumes.
      Function1<? super MotionEvent, Unit> listener = this.disTouchEvent;
      if (listener != null) {
         listener.invoke(ev);
      }

      return super.dispatchTouchEvent(ev);
   }
}
