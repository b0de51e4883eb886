/*
 * Adds pinch zoom, double-tap reset and panning to a RecyclerView by drawing its children through
 * a canvas translation and scale, not by resizing them. Touch events go through a scale detector,
 * a gesture detector, a pan tracker that works only while zoomed in, and finally the normal
 * RecyclerView handling. Shared fields hold the current scale, the translation, its lower bounds
 * and the zoom pivot. animateScale and boundTranslation both read those fields, and onMeasure must
 * record the view size before the bounds mean anything. Scroll, fling and single-tap gestures are
 * passed on to an optional OnEventListener.
 */
package com.dorbelio.seelm.mvvm.view.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.widget.AnimationFlagListener;
import app.reader.widget.ZoomAnimatorListener;

import com.dorbelio.seelm.R;

public final class ComicReadRecyclerView extends RecyclerView {
   /**
    * Last pointer position used for panning; -1 after an up or cancel marks that no pointer is
    * tracked.
    */
   public float lastTouchY;
   public float pivotX;
   public float pivotY;
   /**
    * translateX and translateY are the canvas offset applied before scaling; both are 0 at rest.
    */
   public float translateY;
   public float viewHeight;
   public float viewWidth;
   public float lastTouchX;
   public float translateX;
   /**
    * Lowest allowed translation, viewSize - viewSize*scale, so the scaled content's far edge never
    * moves inside the view.
    */
   public float minTranslateX;
   public float minTranslateY;
   public ScaleGestureDetector scaleDetector;
   public GestureDetectorCompat gestureDetector;
   public float minScale;
   public float maxScale;
   public float defaultScale;
   public float scale;
   public int animDuration;
   public OnEventListener eventListener;
   /**
    * Id of the pointer that drives panning; -1 means none.
    */
   public int activePointerId;
   public ValueAnimator scaleAnimator;
   public boolean scaleEnabled;
   /**
    * True while a pinch is in progress, which stops one-finger panning from fighting the scale
    * gesture.
    */
   public boolean isScaling;

   public ComicReadRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.scaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener());
      this.gestureDetector = new GestureDetectorCompat(this.getContext(), new GestureListener());
      this.activePointerId = -1;
      if (attrs != null) {
         // With attributes, each limit falls back to the same default used when there are no
         // attributes: 0.5, 2.0, 1.0 and 300 ms.
         TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.ComicReadRecyclerView, 0, 0);
         this.minScale = array.getFloat(2, 0.5F);
         this.maxScale = array.getFloat(1, 2.0F);
         this.defaultScale = array.getFloat(0, 1.0F);
         this.scale = this.defaultScale;
         this.animDuration = array.getInteger(3, 300);
         array.recycle();
      } else {
         this.maxScale = 2.0F;
         this.minScale = 0.5F;
         this.defaultScale = 1.0F;
         this.scale = 1.0F;
         this.animDuration = 300;
      }
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      // Translating first and then scaling draws a child point p at translate + scale*p; the
      // save/restore pair keeps this transform from leaking into later drawing.
      canvas.save();
      canvas.translate(this.translateX, this.translateY);
      float currentScale = this.scale;
      canvas.scale(currentScale, currentScale);
      super.dispatchDraw(canvas);
      canvas.restore();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The measured size feeds the minTranslate bounds computed in onScale and animateScale.
      this.viewWidth = (float)MeasureSpec.getSize(widthMeasureSpec);
      this.viewHeight = (float)MeasureSpec.getSize(heightMeasureSpec);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   @SuppressLint({"ClickableViewAccessibility"})
   public boolean onTouchEvent(MotionEvent ev) {
      boolean result;
      // With zoom disabled, the event skips both detectors and the pan tracking.
      if (!this.scaleEnabled) {
         result = super.onTouchEvent(ev);
      } else {
         ScaleGestureDetector detector = this.scaleDetector;
         // Both detectors see every event, and neither result short-circuits the other.
         boolean f1 = detector.onTouchEvent(ev);
         GestureDetectorCompat compatDetector = this.gestureDetector;
         boolean f2 = compatDetector.onTouchEvent(ev);
         boolean consume = f1 || f2;
         float x;
         switch (ev.getActionMasked()) {
            // Case 0 is ACTION_DOWN; it starts tracking the first pointer.
            case 0: {
               int actionIndex = ev.getActionIndex();
               x = ev.getX(actionIndex);
               float y = ev.getY(actionIndex);
               this.lastTouchX = x;
               this.lastTouchY = y;
               this.activePointerId = ev.getPointerId(0);
               break;
            }
            // Cases 1 and 3 are up and cancel; the -1 sentinel lets the fallback branch skip a pan
            // that would jump from a stale position.
            case 1:
            case 3:
               this.activePointerId = -1;
               this.lastTouchX = -1.0F;
               this.lastTouchY = -1.0F;
               break;
            // Case 2 is move. Panning applies only when zoomed past 1 and not mid-pinch, but the
            // last position updates anyway so the next pan starts from here.
            case 2:
               try {
                  int pointerIndex = ev.findPointerIndex(this.activePointerId);
                  x = ev.getX(pointerIndex);
                  float y = ev.getY(pointerIndex);
                  if (!this.isScaling && this.scale > 1) {
                     float dx = x - this.lastTouchX;
                     float dy = y - this.lastTouchY;
                     this.translateX += dx;
                     this.translateY += dy;
                     this.clampTranslation();
                  }

                  this.invalidate();
                  this.lastTouchX = x;
                  this.lastTouchY = y;
               } catch (Exception e) {
                  // Tracked pointer is unavailable: fall back to the event's primary coordinates
                  x = ev.getX();
                  float y = ev.getY();
                  if (!this.isScaling && this.scale > 1 && this.lastTouchX != -1.0F) {
                     float dx = x - this.lastTouchX;
                     float dy = y - this.lastTouchY;
                     this.translateX += dx;
                     this.translateY += dy;
                     this.clampTranslation();
                  }

                  this.invalidate();
                  this.lastTouchX = x;
                  this.lastTouchY = y;
               }
               break;
            case 4:
            case 5:
            default:
               break;
            // Case 6 is a secondary pointer going up. If it was the tracked one, tracking moves to
            // the other of the first two pointers and the last position is rebased so the pan
            // doesn't jump.
            case 6:
               int pointerIndex = ev.getActionIndex();
               int pointerId = ev.getPointerId(pointerIndex);
               if (pointerId == this.activePointerId) {
                  int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                  this.lastTouchX = ev.getX(newPointerIndex);
                  this.lastTouchY = ev.getY(newPointerIndex);
                  this.activePointerId = ev.getPointerId(newPointerIndex);
               }
         }

         // super.onTouchEvent always runs, so the list keeps scrolling normally even while zoom
         // gestures are handled.
         result = super.onTouchEvent(ev) || consume;
      }

      return result;
   }

   public final void setEnableScale(boolean enableScale) {
      if (this.scaleEnabled != enableScale) {
         this.scaleEnabled = enableScale;
         // Disabling zoom animates back to 1.0, not to defaultScale.
         if (!this.scaleEnabled && this.scale != 1.0F) {
            this.animateScale(this.scale, 1.0F);
         }

      }
   }

   public final void setOnEventListener(OnEventListener eventListener) {
      this.eventListener = eventListener;
   }

   public final void clampTranslation() {
      float[] bounded = this.boundTranslation(this.translateX, this.translateY);
      this.translateX = bounded[0];
      this.translateY = bounded[1];
   }

   public final void animateScale(float currentScale, float targetScale) {
      // The animator and its listeners are built once and reused for every zoom.
      if (this.scaleAnimator == null) {
         this.scaleAnimator = new ValueAnimator();
         ValueAnimator animator = this.scaleAnimator;
         animator.setInterpolator(new DecelerateInterpolator());
         animator = this.scaleAnimator;
         animator.addUpdateListener(new ZoomAnimatorListener(this));
         animator = this.scaleAnimator;
         animator.addListener(new AnimationFlagListener(this));
      }

      ValueAnimator animator = this.scaleAnimator;
      // A request made while an animation is running is ignored.
      if (!animator.isRunning()) {
         // The bounds are computed for the target scale so the end translation is clamped for the
         // final size.
         this.minTranslateX = this.viewWidth - this.viewWidth * targetScale;
         this.minTranslateY = this.viewHeight - this.viewHeight * targetScale;
         float startX = this.translateX;
         float startY = this.translateY;
         float scaleDelta = targetScale - currentScale;
         // This keeps the pivot point fixed on screen: going from scale 1 to 2 with pivotX 300 and
         // translateX 0 gives targetX -300.
         float targetX = startX - scaleDelta * this.pivotX;
         float targetY = startY - scaleDelta * this.pivotY;
         float[] bounded = this.boundTranslation(targetX, targetY);
         float endX = bounded[0];
         float endY = bounded[1];
         // The values are named so they can be read by name through getAnimatedValue during each
         // update.
         PropertyValuesHolder scaleProperty = PropertyValuesHolder.ofFloat("scale", new float[]{currentScale, targetScale});
         PropertyValuesHolder txProperty = PropertyValuesHolder.ofFloat("tranX", new float[]{startX, endX});
         PropertyValuesHolder tyProperty = PropertyValuesHolder.ofFloat("tranY", new float[]{startY, endY});
         animator = this.scaleAnimator;
         animator.setValues(new PropertyValuesHolder[]{scaleProperty, txProperty, tyProperty});
         animator = this.scaleAnimator;
         animator.setDuration((long)this.animDuration);
         animator = this.scaleAnimator;
         animator.start();
      }
   }

   // Keeps the scaled content covering the view; no clamping while not zoomed in
   public final float[] boundTranslation(float x, float y) {
      // Example: viewWidth 1000 at scale 2 gives minTranslateX -1000, so x is held within [-1000,
      // 0].
      if (this.scale <= 1) {
         return new float[]{x, y};
      } else {
         if (x > 0.0F) {
            x = 0.0F;
         } else if (x < this.minTranslateX) {
            x = this.minTranslateX;
         }

         if (y > 0.0F) {
            y = 0.0F;
         } else if (y < this.minTranslateY) {
            y = this.minTranslateY;
         }

         return new float[]{x, y};
      }
   }

   public interface OnEventListener {
      void onScroll(MotionEvent var1, MotionEvent var2, float var3, float var4);

      void onFling(MotionEvent var1, MotionEvent var2, float var3, float var4);

      void onSingleTap(MotionEvent var1);
   }

   public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
         ComicReadRecyclerView view = ComicReadRecyclerView.this;
         // The reset happens only when the pinch ends at or below defaultScale; any larger zoom
         // stays as it is.
         if (view.scale <= view.defaultScale) {
            // Derive the pivot that maps the current translation back to the origin
            float pivotX = -view.translateX / (view.scale - (float)1);
            float pivotY = -view.translateY / (view.scale - (float)1);
            view.pivotX = pivotX;
            view.pivotY = pivotY;
            // At scale 1 with zero translation the division is 0/0, which gives NaN, so the pivot
            // falls back to 0.
            if (Float.isNaN(view.pivotX)) {
               view.pivotX = 0.0F;
            }

            if (Float.isNaN(view.pivotY)) {
               view.pivotY = 0.0F;
            }

            view.animateScale(view.scale, view.defaultScale);
         }

         view.isScaling = false;
      }

      @Override
      public boolean onScale(ScaleGestureDetector detector) {
         ComicReadRecyclerView view = ComicReadRecyclerView.this;
         float lastScale = view.scale;
         // Each call multiplies in the step factor from the detector, then clamps the result to
         // [minScale, maxScale].
         view.scale = lastScale * detector.getScaleFactor();
         view.scale = Math.max(view.minScale, Math.min(view.scale, view.maxScale));
         view.minTranslateX = view.viewWidth - view.viewWidth * view.scale;
         view.minTranslateY = view.viewHeight - view.viewHeight * view.scale;
         view.pivotX = detector.getFocusX();
         view.pivotY = detector.getFocusY();
         // Shifting by focus*(old-new) keeps the content under the pinch focus still. Example:
         // scale 1 to 1.5 at focus x 400 shifts translateX by -200, and 400*1.5 - 200 = 400.
         float dx = view.pivotX * (lastScale - view.scale);
         float dy = view.pivotY * (lastScale - view.scale);
         view.translateX = view.translateX + dx;
         view.translateY = view.translateY + dy;
         view.isScaling = true;
         view.invalidate();
         return true;
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
         return true;
      }
   }

   public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
         // Each forwarding callback notifies the listener and then returns the base class result,
         // so the listener cannot change whether the event counts as consumed.
         if (ComicReadRecyclerView.this.eventListener != null) {
            OnEventListener listener = ComicReadRecyclerView.this.eventListener;
            listener.onScroll(e1, e2, distanceX, distanceY);
         }

         return super.onScroll(e1, e2, distanceX, distanceY);
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
         if (ComicReadRecyclerView.this.eventListener != null) {
            OnEventListener listener = ComicReadRecyclerView.this.eventListener;
            listener.onSingleTap(e);
         }

         return super.onSingleTapConfirmed(e);
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
         if (ComicReadRecyclerView.this.eventListener != null) {
            OnEventListener listener = ComicReadRecyclerView.this.eventListener;
            listener.onFling(e1, e2, velocityX, velocityY);
         }

         return super.onFling(e1, e2, velocityX, velocityY);
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
         ComicReadRecyclerView view = ComicReadRecyclerView.this;
         // At defaultScale a double tap does nothing. At scale 1 the tap point becomes the pivot;
         // otherwise the pivot is derived from the translation as in onScaleEnd.
         if (view.scale != view.defaultScale) {
            float lastScale = view.scale;
            view.pivotX = view.scale == 1.0F ? e.getX() : -view.translateX / (view.scale - (float)1);
            view.pivotY = view.scale == 1.0F ? e.getY() : -view.translateY / (view.scale - (float)1);
            view.animateScale(lastScale, view.defaultScale);
         }

         return super.onDoubleTap(e);
      }
   }
}
