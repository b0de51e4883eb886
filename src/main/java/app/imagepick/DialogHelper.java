/*
 * Wraps an OutsideTouchDialog whose style and window gravity both come from the constructor's
 * type, and queues window size and cancel-on-outside-touch settings until apply writes them to the
 * window. The intended order is construct, then setSize, then apply, then show or dismiss. Every
 * method that needs the dialog throws UninitializedPropertyAccessException if it is null.
 */
package app.imagepick;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melvitix.tools.R;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper  {
	
    /**
     * Stays null when the constructor's type is neither Gravity.BOTTOM nor Gravity.CENTER.
     */
    public OutsideTouchDialog dialog;
    
    public final Window window;
    /**
     * The window's own attributes object; edits made by setSize reach the window only through
     * apply.
     */
    public WindowManager.LayoutParams layoutParams;
    
    /**
     * Read only in apply, so changing it later needs another apply call.
     */
    public boolean cancelOnTouchOutside;
    
    public final Context context;
    public final View contentView;

    // 构造
    public DialogHelper(Context context, View view, int type) {
        // The type doubles as a style selector and a gravity value; e.g. 80 (Gravity.BOTTOM) picks
        // DialogStyleBottom and bottom gravity.
        super();
        // 上下文
        this.context = context;
        this.contentView = view;
        this.cancelOnTouchOutside = true;
        // 底部样式
        if (type == BOTTOM) {
            this.dialog = new OutsideTouchDialog(this.context, R.style.DialogStyleBottom);
        } else if (type == CENTER) { // 中间样式
            this.dialog = new OutsideTouchDialog(this.context, R.style.DialogStyleCenter);
        }
        OutsideTouchDialog localDialog = this.dialog;
        if (localDialog != null) {
            localDialog.setContentView(contentView);
        } else {
            // An unsupported type ends construction here with an exception.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        localDialog = this.dialog;
        if (localDialog != null) {
            this.window = localDialog.getWindow();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // With no window, layoutParams stays null and all later size edits are skipped.
        if (this.window != null) {
            // 获取w对象值并赋值
            WindowManager.LayoutParams attributes = this.window.getAttributes();
            this.layoutParams = attributes;
            if (attributes != null) {
                attributes.gravity = type;
            }
        }
    }

    /**
     * The first flag picks MATCH_PARENT or WRAP_CONTENT width; the second picks height, -1 for
     * MATCH_PARENT and -2 for WRAP_CONTENT. For example, setSize(true, false) gives full width and
     * content height.
     */
    public final DialogHelper setSize(boolean match_parent, boolean width) {
        if (match_parent) {
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else {
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        if (width) {
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            if (layoutParams != null) {
                layoutParams.height = -1;
            }
        } else {
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            if (layoutParams != null) {
                layoutParams.height = -2;
            }
        }
        return this;
    }


    /**
     * Calls show only when the dialog is hidden, so repeated calls do nothing.
     */
    public final void show() {
        Dialog localObject = this.dialog;
        if(localObject != null) {
            if(!localObject.isShowing()) {
                Dialog localDialog = this.dialog;
                if(localDialog != null) {
                    localDialog.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    /**
     * Pushes the cancel-on-outside-touch flag and layoutParams to the dialog; throws from
     * checkNotNull if the dialog has no window.
     */
    public final DialogHelper apply() {
        Dialog localObject = this.dialog;
        if(localObject != null) {
            localObject.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
            Window win = this.window;
            Intrinsics.checkNotNull(win);

            win.setAttributes(this.layoutParams);
            return this;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    /**
     * Dismisses only when the dialog is showing, so a second call does nothing.
     */
    public final void dismiss() {
        Dialog localObject = this.dialog;
        if(localObject != null) {
            if(localObject.isShowing()) {
                Dialog localDialog = this.dialog;
                if(localDialog != null) {
                    localDialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    public final DialogHelper setCancelable(boolean cancelable) {
        Dialog localObject = this.dialog;
        if(localObject != null) {
            localObject.setCancelable(cancelable);
            return this;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    public final DialogHelper setOnDismissListener(DialogInterface.OnDismissListener listener) {
        Dialog localObject = this.dialog;
        if(localObject != null) {
            localObject.setOnDismissListener(listener);
            return this;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    public final DialogHelper setOnCancelListener(DialogInterface.OnCancelListener listener) {
        Dialog localObject = this.dialog;
        if(localObject != null) {
            localObject.setOnCancelListener(listener);
            return this;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    /**
     * Reports the dialog's own state and throws, rather than returning false, when the dialog is
     * null.
     */
    public final boolean isShowing() {
        Dialog localObject = this.dialog;
        if(localObject != null) {
            return localObject.isShowing();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }
    
    
    
    // 常量
    private static final int BOTTOM = Gravity.BOTTOM;
    private static final int CENTER = Gravity.CENTER;
}
