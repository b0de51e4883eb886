/*
 * Full-screen host for FreeHomeFragment. initView pads the FrameHeaderBinding frameLayout below
 * the status bar and puts the fragment into R.id.fragmentContainer with isFullScreen set, while
 * initData makes imageView close the activity. The activity's own onClick is empty, so only that
 * anonymous listener handles taps.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;

import app.ui.binding.FrameHeaderBinding;
import app.common.GlobalState;
import app.home.category.FreeHomeFragment;
import app.ui.BaseActivity;

public final class FreeActivity extends BaseActivity {
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        ((FrameHeaderBinding) this.getBinding()).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FreeActivity.this.finish();
            }
        });
    }

    @Override
    public ViewBinding createBinding() {
        ViewBinding binding = FrameHeaderBinding.inflate(this.getLayoutInflater());

        return binding;
    }

    @Override
    public void initView() {
        FrameLayout ll = ((FrameHeaderBinding) this.getBinding()).frameLayout;

        // Push the header below the status bar
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The padding falls back to -1 when the platform status_bar_height id is not found.
        int height = resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : -1;
        ll.setPadding(0, height, 0, 0);
        FreeHomeFragment fragment = new FreeHomeFragment();

        // The flag is assigned before the transaction is committed, so it is already set when the
        // fragment is attached.
        fragment.isFullScreen = true;
        FragmentManager fm = this.getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();

        // replace clears whatever fragment already sits in the container, so running initView
        // again leaves one instance.
        ft.replace(R.id.fragmentContainer, fragment);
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
