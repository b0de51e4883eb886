/*
 * Full-screen host for HomeCategoryFragment. initView pads the LinearIconBinding leftLayout below
 * the status bar and swaps the fragment into R.id.fragmentContainer, while initData makes
 * iconImage close the activity. The fragment's statusBarHidden flag is set before the transaction
 * is committed, so the flag is in place before the fragment is attached.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;

import app.ui.binding.LinearIconBinding;
import app.common.GlobalState;
import app.home.category.HomeCategoryFragment;
import app.ui.BaseActivity;

public final class CategoryActivity extends BaseActivity {
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        ((LinearIconBinding) this.getBinding()).iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CategoryActivity.this.finish();
            }
        });
    }

    @Override
    public ViewBinding createBinding() {
        ViewBinding binding = LinearIconBinding.inflate(this.getLayoutInflater());

        return binding;
    }

    @Override
    public void initView() {
        FrameLayout ll = ((LinearIconBinding) this.getBinding()).leftLayout;

        // Push the header below the status bar
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the status_bar_height id lookup returns 0, the top padding becomes -1.
        int height = resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : -1;
        ll.setPadding(0, height, 0, 0);
        HomeCategoryFragment fragment = new HomeCategoryFragment();

        fragment.statusBarHidden = true;
        FragmentManager fm = this.getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();

        // replace removes any fragment already in the container, so running initView again leaves
        // a single instance instead of stacking copies.
        ft.replace(R.id.fragmentContainer, fragment);
        // commit schedules the transaction on the main thread, so the fragment is attached after
        // initView returns rather than inside this call.
        ft.commit();
        UserInfo userInfo = GlobalState.userInfo;
        if (userInfo != null) {
            if (userInfo.getIsvip() > 1) {
                UserInfo currentUserInfo = GlobalState.userInfo;

                currentUserInfo.getIsvip();
            }
        }
    }

}
