/*
 * Hosts the app's main tabs and the screen-wide extras around them. initView builds a
 * FragmentSwitcher over four fragments and a bottom bar with one inflated tab per title, binds
 * AdService and opens a pending shortcut; initData asks the config view model, whose reply in
 * onConfig may show an update dialog. Tab selection flows through onSelect to the switcher, the
 * status bar and the EventBus. The OpenBookView is opened by a posted BitmapPayload and closed
 * again in onResume, and the service connection bound in initView is unbound in onDestroy.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.app.service.AdService;
import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.dorbelio.seelm.mvvm.model.bean.Version;
import com.dorbelio.seelm.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.fragment.FragmentSwitcher;
import app.holder.IndexedValue;
import app.home.category.HomeFragment;
import app.home.category.MineFragment;
import app.home.category.ShelfFragment;
import app.home.category.WelfareFragment;
import app.imagepick.DialogHelper;
import app.imagepick.NavItemClickListener;
import app.model.typetoken.AppConfigViewModel;
import app.net.api.ConfigCallback;
import app.ui.BaseActivity;
import app.ui.ViewModelLookupKt;
import app.ui.binding.BookShelfBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.PercentCardBinding;
import app.ui.listener.AdServiceConnection;
import app.ui.listener.CallbackClickListener;
import app.ui.listener.MainExitClickListener;
import app.ui.listener.ScrollVisibilityListener;
import app.ui.listener.ScrollVisibilityTask;
import app.ui.model.BitmapPayload;
import unnamed.UmtrackLinkClickListener;

/**
 * 主页：底部四个标签（首页、书架、福利、我的）
 * Tab 2 is Welfare, whose fragment sets the red dot. Every tab change posts event 100 with the
 * tab's index. Back asks before leaving the app. A shelf comic's BitmapPayload opens the book over
 * the tabs, then the reader.
 */
public final class MainActivity extends BaseActivity<BookShelfBinding>
        implements BottomNavigationBar.OnSelectListener, ConfigCallback {
    public AdService.SipBinder adServiceBinder;
    /**
     * Kept so onDestroy can unbind the same connection that initView bound.
     */
    public ServiceConnection serviceConnection;
    public FragmentSwitcher fragmentSwitcher;

    @Override
    public BookShelfBinding createBinding() {
        return BookShelfBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // List order is tab order: selecting index i of the bar shows fragment i in the switcher.
        List<Fragment> fragments = Arrays.asList(new HomeFragment(), new ShelfFragment(), new WelfareFragment(),
                new MineFragment());
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.fragmentContainer);

        BottomNavigationBar navigationBar = getBinding().navigationBar;
        // One tab is created per title in this array, while the icon arrays below hold four
        // entries, one for each fragment.
        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        navigationBar.setTitles(titles);
        navigationBar.setNormalIcons(new int[]{R.drawable.tab_icon_normal, R.drawable.tab_icon_normal,
                R.drawable.tab_icon_normal, R.drawable.tab_icon_normal});
        navigationBar.setSelectedIcons(new int[]{R.drawable.tab_icon_selected, R.drawable.tab_icon_selected,
                R.drawable.tab_icon_selected, R.drawable.tab_icon_selected});
        navigationBar.setNormalTextColor(ContextCompat.getColor(this, R.color.c999999));
        navigationBar.setSelectedTextColor(ContextCompat.getColor(this, R.color.pink_red));
        List<BottomNavigationBar.Tab> tabs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            View item = getLayoutInflater().inflate(R.layout.item_main_tab, navigationBar, false);
            // Each Tab is an inner object of this bar, tied to its inflated view and its position;
            // a click on the view goes through NavItemClickListener to the bar.
            BottomNavigationBar.Tab tab = navigationBar.new Tab(item, i);
            item.setOnClickListener(new NavItemClickListener(navigationBar, tab));
            navigationBar.addView(item);
            tabs.add(tab);
        }
        navigationBar.setTabs(tabs);
        navigationBar.setOnSelectListener(this);
        navigationBar.updateSelection(0);

        // 广告服务
        serviceConnection = new AdServiceConnection(this);
        // BIND_AUTO_CREATE creates the service if it is not running; the binding is held until
        // onDestroy unbinds it.
        bindService(new Intent(this, AdService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        // Opened from the special-offer shortcut while the app was not running: the splash came
        // here first, so the offer opens on top of the tabs.
        if (GlobalState.pendingUrl.equals("2")) {
            // Cleared before opening, so the offer is shown only once.
            GlobalState.INSTANCE.setPendingUrl("");
            Bundle bundle = new Bundle();
            bundle.putString("shortcut", "2");
            ActivityRouter.openActivity(SpecialEventActivity.class, bundle);
        }
    }

    @Override
    public void initData() {
        AppConfigViewModel configViewModel = ViewModelLookupKt.getViewModel(this, AppConfigViewModel.class);
        configViewModel.loadConfig();
    }

    @Override
    public void onSelect(View view, int index) {
        // index is the tab's position, the same index used in the fragment list.
        fragmentSwitcher.showFragment(index);
        // Only the shelf has a light title bar; Welfare changes the status bar as it scrolls.
        setLightStatusBar(index == 1);
        // Posted on every selection, with the tab index as its value, to whichever subscribers
        // handle index 100.
        EventBus.getDefault().post(new IndexedValue<>(100, index));
    }

    public void setDotVisible(int index, boolean visible) {
        // Looks up the dot inside that tab's own inflated view, so each tab's dot is shown or
        // hidden on its own.
        View dot = getBinding().navigationBar.getTabs().get(index).getView().findViewById(R.id.tabDot);
        dot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the reader: the open book closes onto its cover again.
        OpenBookView bookView = getBinding().bookView;
        // Only an opened book is closed, so an ordinary resume leaves the view alone.
        if (bookView.opened) {
            bookView.closeBook();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds only when a connection was created.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press (repeat count 0) is intercepted; other keys and auto-repeats
        // get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        showExitDialog();
        // Returning true consumes Back, so the activity is not finished here; leaving is left to
        // the dialog's confirm listener.
        return true;
    }

    public void showExitDialog() {
        DialogButtonsBinding dialogBinding = DialogButtonsBinding.inflate(getLayoutInflater());
        dialogBinding.messageText.setText(R.string.main_exit_message);
        dialogBinding.confirmButton.setText(R.string.main_exit_confirm);
        DialogHelper dialogHelper = new DialogHelper(this, dialogBinding.getRoot(), 17);
        dialogHelper.setSize(true, false);
        dialogHelper.apply();
        dialogBinding.confirmButton.setOnClickListener(new MainExitClickListener(this, dialogHelper));
        dialogBinding.cancelButton.setOnClickListener(new CallbackClickListener(dialogHelper));
        dialogHelper.show();
    }

    /**
     * The shelf posts the tapped cover; the book opens from where the cover is, and the reader
     * starts once it is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBook(BitmapPayload payload) {
        // The open animation uses the payload's bitmap and size. The reader starts with the
        // payload's bundle from the opened callback, not right away.
        getBinding().bookView.openBook(payload.bitmap, payload.width, payload.height, new OpenBookView.OnOpenedListener() {
            @Override
            public void onOpened() {
                ActivityRouter.start(ComicReadActivityV2.class, payload.bundle);
            }
        });
    }

    /**
     * A config announcing a newer version than this app's asks to update: the button copies and
     * opens the download link, the caption closes the dialog.
     */
    @Override
    public void onConfig(Config config) {
        Version version = config.getVersion();
        // Shows nothing when no version is given or it is not newer than the app's own versionCode
        // taken from the application's header, e.g. a config with 12 against an app at 12.
        if (version == null || version.getVersionCode() <= ((App) getApplication()).getHeader().getVersionCode()) {
            return;
        }
        PercentCardBinding dialogBinding = PercentCardBinding.inflate(getLayoutInflater());
        dialogBinding.titleView.setText(version.getTitle());
        dialogBinding.subtitleView.setText(version.getVersionName());
        dialogBinding.unitView.setText(version.getContent());
        // The notes scroll within their own view; ScrollVisibilityListener gets the binding on
        // each scroll, and ScrollVisibilityTask gets it once the view is laid out.
        dialogBinding.unitView.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialogBinding.unitView.setOnScrollChangeListener(new ScrollVisibilityListener(dialogBinding));
        dialogBinding.unitView.post(new ScrollVisibilityTask(dialogBinding));
        DialogHelper dialogHelper = new DialogHelper(this, dialogBinding.getRoot(), 17);
        dialogHelper.setSize(true, false);
        // Touching outside does not dismiss this dialog.
        dialogHelper.cancelOnTouchOutside = false;
        dialogHelper.apply();
        dialogBinding.footerView.setOnClickListener(new UmtrackLinkClickListener(0, this));
        dialogBinding.captionView.setOnClickListener(new UmtrackLinkClickListener(1, dialogHelper));
        dialogHelper.show();
    }

    @Override
    public void onClick(View view) {
    }
}
