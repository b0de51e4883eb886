/*
 * Base for view-binding activities: onCreate inflates the binding, sets it as content, lays
 * content out under a transparent status bar, and registers with EventBus and
 * ActivityRouter.activities. It then calls the subclass's initView and initData in that order.
 * onDestroy undoes the registrations and disposes the CacheManager group keyed by the class's
 * simple name. Subclasses supply createBinding, initView and initData and may override onEvent and
 * onPermissionsHandled.
 */
package app.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.fragment.ActivityRouter;
import app.cache.CacheManager;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<B extends ViewBinding> extends FragmentActivity implements View.OnClickListener {
    public B binding;
    /**
     * The class's simple name, set in onCreate; onDestroy uses it as the CacheManager key, so
     * CacheObservers created with the same name are disposed with this activity.
     */
    public String tag;
    public boolean lightStatusBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createBinding runs first because setContentView needs its root; a null binding throws
        // right after.
        this.binding = this.createBinding();
        String simpleName = this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getActivity().javaClass.simpleName");
        this.tag = simpleName;
        B binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.setContentView(binding.getRoot());
        this.getWindow().setBackgroundDrawableResource(R.color.bg);
        Window window = this.getWindow();
        // Both flags are needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Content is laid out behind the now transparent status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        // EventBus.register throws if this object is already registered, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ActivityRouter.activities.add(this);
        // Runs after the content view, window flags and registrations are in place, so initView
        // and initData can use the binding and receive events.
        this.initView();
        this.initData();
        // On API 28 and up the window's cutout mode is set to 1 after initView and initData, by
        // reading, changing and writing back the window attributes.
        if (Build.VERSION.SDK_INT >= 28) {
            window = this.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = 1;
            Window currentWindow = this.getWindow();
            Intrinsics.checkNotNullExpressionValue(currentWindow, "window");
            currentWindow.setAttributes(attributes);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For this request code onPermissionsHandled is called exactly once whether or not every
        // result is zero; a nonzero result only ends the loop early. Other codes do nothing beyond
        // the superclass.
        if (requestCode == 43096) {
            for (int result : grantResults) {
                if (result != 0) {
                    this.onPermissionsHandled();
                    return;
                }
            }

            this.onPermissionsHandled();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every subscription in the tag's group, then the emptied group is
        // removed, so a later instance starts a fresh one.
        CacheManager manager = CacheManager.holder.getInstance();
        if (manager != null) {
            String key = this.tag;
            if (key == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTag");
            }

            Intrinsics.checkNotNullParameter(key, "key");
            if (manager.observers.keySet().contains(key)) {
                CompositeDisposable observer = manager.observers.get(key);
                Intrinsics.checkNotNull(observer);
                observer.clear();
                manager.observers.remove(key);
            }
        }

        ActivityRouter.activities.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has set the binding.
     */
    public final B getBinding() {
        B binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding;
    }

    /**
     * Hook called after a permission result for the request code handled above; empty by default.
     */
    public void onPermissionsHandled() {
    }

    /**
     * Stores the choice and, on API 23 and up, rewrites the decor's whole system UI flags;
     * on=false restores the same flags onCreate set.
     */
    public void setLightStatusBar(boolean on) {
        this.lightStatusBar = on;
        Intrinsics.checkNotNullParameter(this, "activity");
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "activity.window");
            View decor = window.getDecorView();
            if (on) {
                Intrinsics.checkNotNullExpressionValue(decor, "decor");
                // LIGHT_STATUS_BAR gives dark icons (without LAYOUT_STABLE); it needs API 23, so
                // older versions keep the field but change nothing.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                Intrinsics.checkNotNullExpressionValue(decor, "decor");
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

    }

    /**
     * The status bar's height in pixels, or 0 where the system does not say.
     */
    public int getStatusBarHeight() {
        // Looks up the framework dimension named status_bar_height; a missing one yields id 0.
        int id = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? this.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Keeps the status bar transparent over the content, with dark icons when darkIcons is set.
     */
    public void transparentStatusBar(boolean darkIcons) {
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        this.setLightStatusBar(darkIcons);
    }

    public abstract B createBinding();

    public abstract void initView();

    public abstract void initData();
}
