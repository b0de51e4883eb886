/*
 * Shows nothing lasting: once its view is set up, it opens MainActivity or a shortcut target and
 * then finishes itself. The choice depends on whether MainActivity is already open and on the
 * string in GlobalState.pendingUrl. Back presses are swallowed while it is showing.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import app.common.GlobalState;
import app.ui.binding.ConstraintRootBinding;
import app.ui.BaseActivity;
import app.fragment.ActivityRouter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 闪屏页面
 * 根据快捷方式参数跳转后立即关闭
 */

public final class SplashRotationActivity extends BaseActivity {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Key code 4 is the Android back key. Only its first, non-repeated press is consumed;
        // repeats and all other keys go to the base class.
        if (i != 4 || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(i, keyEvent);
        }
        return true;
    }

    
    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        if (!ActivityRouter.isActivityOpened(MainActivity.class)) {
            ActivityRouter.openActivity(MainActivity.class);
        } else {
            // 主页已打开时按快捷方式类型跳转
            String str = GlobalState.pendingUrl;
            // The hashCode switch matches "1" (hash 49) and "2" (hash 50), and equals() rules out
            // other strings with the same hash. Any other value, such as an empty string (hash 0),
            // matches no case and opens nothing.
            switch (str.hashCode()) {
                case 49:
                    if (str.equals("1")) {
                        ActivityRouter.openActivity(MainActivity.class);
                        break;
                    }
                    break;
                case 50:
                    if (str.equals("2")) {
                        // Only this branch clears pendingUrl, so a later launch with MainActivity
                        // open does nothing unless a new value is set.
                        GlobalState.INSTANCE.setPendingUrl("");
                        Bundle bundle = new Bundle();
                        bundle.putString("shortcut", "2");
                        ActivityRouter.openActivity(SpecialEventActivity.class, bundle);
                        break;
                    }
                    break;
            }
        }
        // Runs on every path, including unmatched values, so the splash page never stays on the
        // back stack.
        finish();
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(@NotNull View view) {
    }

    @NotNull
    @Override
    public ViewBinding createBinding() {
        @NotNull ConstraintRootBinding viewBinding = ConstraintRootBinding.inflate(getLayoutInflater());
        return viewBinding;
    }
}
