/*
 * A Dialog that, when an OutsideTouchListener is set, checks each touch it receives for a point
 * beyond its window's decor view widened by the scaled window touch slop and, if so, notifies the
 * listener. The event then always goes to Dialog's default handling.
 */
package app.imagepick;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

/**回调接口 dialog*/
public final class OutsideTouchDialog extends Dialog {
    
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.listener != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Coordinates are relative to the dialog window, so negative values lie left of or
            // above it.
            int x = (int)event.getX();
            int y = (int)event.getY();
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            Intrinsics.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(context)");
            int scaledWindowTouchSlop = viewConfiguration.getScaledWindowTouchSlop();
            Window window = getWindow();
            boolean isTouchOutside = false;
            // Without a window, no touch counts as outside.
            if (window != null) {
                View decorView = window.getDecorView();
                int space = - scaledWindowTouchSlop;
                // For example, with a slop of 16 and a width of 300, x = -20 or x = 317 is
                // outside, while x = 310 is inside.
                if (x < space || y < space) {
                    isTouchOutside = true;
                } else {
                    Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
                    int width = decorView.getWidth();
                    int height = decorView.getHeight();
                    if (x > scaledWindowTouchSlop + width || y > scaledWindowTouchSlop + height) {
                        isTouchOutside = true;
                    }
                }
            }
            if (isTouchOutside) {
            	OutsideTouchListener listener = this.listener;
                // 点击弹窗外部
                listener.onOutsideTouch();
            }
        }
        
        // Default handling still runs after the listener, so cancel-on-touch-outside behaves as
        // usual.
        return super.onTouchEvent(event);
    }
    
    // 点击弹窗外部调用方法接口
    public OutsideTouchListener listener;
    
    // 回调接口 dialog
    public interface OutsideTouchListener {

        void onOutsideTouch();
    }

    public OutsideTouchDialog(Context context, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

   
}
