/*
 * Full-screen host for a WelfareFragment. initView hides the header, switches to a light status
 * bar and places the fragment in the R.id.leftLayout container. initData makes this activity the
 * click listener for the icon image, and onClick closes the page when the clicked view's id is
 * R.id.imgBack. Activity results with the QQ SDK request codes are handed to Tencent together with
 * the shared App.loginListener.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.common.GlobalState;
import app.ui.binding.LinearIconAltBinding;
import app.home.category.WelfareFragment;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import app.ui.BaseActivity;
import com.tencent.tauth.Tencent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 福利
 */

public final class WelfareActivity extends BaseActivity {
    
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        // QQ 登录与分享的回调
        if (i == 11101 || i == 10103 || i == 10104) {
            Tencent.onActivityResultData(i, i2, intent, App.loginListener);
        }
        // super still receives every result, including those already passed to Tencent, so the
        // base class and its fragments see them too.
        super.onActivityResult(i, i2, intent);
    }

    
    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (view.getId() == R.id.imgBack) {
            finish();
        }
    }

    
    @Override
    public void initView() {

        // getBinding() is cast to LinearIconAltBinding because createBinding inflates that type.
        // The cast fails if the two are changed apart.
        FrameLayout frameLayout = ((LinearIconAltBinding) getBinding()).headerLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.fl");
        frameLayout.setVisibility(View.GONE);
        setLightStatusBar(true);
        WelfareFragment welfareFragment = new WelfareFragment();
        // The flag is set before the transaction is committed, so the fragment already carries it
        // when its lifecycle starts.
        welfareFragment.inWelfareActivity = true;


        FragmentManager supportFragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container. commit only schedules the change,
        // so the fragment is attached later, not within this method.
        transaction.replace(R.id.leftLayout, welfareFragment);
        transaction.commit();

        UserInfo userInfo = GlobalState.userInfo;
        if (userInfo != null) {
            Intrinsics.checkNotNull(userInfo);
            if (userInfo.getIsvip() > 1) {
                UserInfo currentInfo = GlobalState.userInfo;
                Intrinsics.checkNotNull(currentInfo);
                currentInfo.getIsvip();
            }
        }

    }

    @NotNull
    @Override
    public ViewBinding createBinding() {
        @NotNull LinearIconAltBinding viewBinding = LinearIconAltBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public void initData() {
        ((LinearIconAltBinding) getBinding()).iconImage.setOnClickListener(this);
    }


}
