package com.dorbelio.seelm.mvvm.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorbelio.seelm.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import app.home.category.InteractMessageFragment;
import app.home.category.SystemMessageFragment;
import app.ui.BaseActivity;
import app.ui.TabPagerAdapter;
import app.ui.binding.ActivityMessageBinding;

/**
 * The user's messages, opened from the Mine tab: two tabs, the interactions (replies and likes on
 * the user's comments) and the system messages, each titled with its unread count while it has
 * one.
 */
public final class MessageActivity extends BaseActivity<ActivityMessageBinding> {
    /**
     * These same instances go to the pager and get the unread listeners in initData.
     */
    public final InteractMessageFragment interactFragment = new InteractMessageFragment();
    public final SystemMessageFragment systemFragment = new SystemMessageFragment();

    @Override
    public ActivityMessageBinding createBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The title bar sits below the status bar
        getBinding().contentFrame.setPadding(0, getStatusBarHeight(), 0, 0);
        setLightStatusBar(true);
        String[] titles = {getString(R.string.message_interact), getString(R.string.message_system)};
        getBinding().viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles,
                Arrays.<Fragment>asList(interactFragment, systemFragment)));
        // Tabs take the pager's titles in order, so position 0 is interactions and 1 is system.
        // setTabTitle relies on that order.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }

    @Override
    public void initData() {
        getBinding().imageView.setOnClickListener(this);
        // Each listener pairs its tab position with the same title resource used in initView.
        interactFragment.unreadListener = count -> setTabTitle(0, R.string.message_interact, count);
        systemFragment.unreadListener = count -> setTabTitle(1, R.string.message_system, count);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    /**
     * The tab's title, followed by the unread count in brackets when there is one, e.g. "系统消息(2)".
     */
    private void setTabTitle(int position, int title, int count) {
        TabLayout.Tab tab = getBinding().tabLayout.getTabAt(position);
        // A count of 0 or less shows the bare title again.
        tab.setText(count > 0 ? getString(title) + "(" + count + ")" : getString(title));
    }
}
