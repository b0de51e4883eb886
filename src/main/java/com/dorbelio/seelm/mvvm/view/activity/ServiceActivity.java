/*
 * Shows a service menu below the status bar whose entries open other screens: the top divider
 * routes to ServiceChatActivity, the bottom divider to ReimburseActivity, and the left icon closes
 * the screen.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.view.View;

import com.dorbelio.seelm.R;

import app.fragment.ActivityRouter;
import app.ui.BaseActivity;
import app.ui.binding.ConstraintDividerBinding;

public final class ServiceActivity extends BaseActivity<ConstraintDividerBinding> {
    @Override
    public ConstraintDividerBinding createBinding() {
        ConstraintDividerBinding inflate = ConstraintDividerBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void initView() {
        // 顶部留出状态栏高度
        View view = getBinding().contentLayout;
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Top padding matches the status bar height, or -1 if the platform dimen lookup fails.
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
    }

    @Override
    public void initData() {
        getBinding().iconImage.setOnClickListener(this);
        getBinding().topDivider.setOnClickListener(this);
        getBinding().bottomDivider.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so a listener registered in initData acts only if its view's id
        // appears as a case here.
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.top_divider:
                ActivityRouter.navigateTo(ServiceChatActivity.class);
                break;
            case R.id.bottom_divider:
                ActivityRouter.navigateTo(ReimburseActivity.class);
                break;
        }
    }
}
