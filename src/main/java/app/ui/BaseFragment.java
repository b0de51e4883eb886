/*
 * Base for view-binding fragments: onCreateView keeps the binding from createBinding and returns
 * its root, onViewCreated registers with EventBus and then calls initView and initData, and
 * onDestroy unregisters. Pager visibility hints and hide/show transactions both reach
 * onVisibilityChanged, but only while a view exists.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements View.OnClickListener {
    public B binding;

    public final B getBinding() {
        B binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return binding;
    }

    /**
     * Same result as getBinding; both throw when no binding has been made yet.
     */
    public final B getMBinding() {
        return this.getBinding();
    }

    /**
     * Called when the fragment is shown or hidden as a page of a pager or by a transaction, once
     * its view exists.
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints delivered before onCreateView, for example by a pager setting up pages ahead, are
        // dropped rather than passed on.
        if (this.getView() != null) {
            this.onVisibilityChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (this.getView() != null) {
            // hidden is inverted so that the hook receives true for visible.
            this.onVisibilityChanged(!hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than with the view, so when the view is
        // recreated the isRegistered check in onViewCreated prevents a second register, which
        // EventBus would refuse.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater and container are not passed on, so createBinding must inflate its layout
        // by itself.
        B binding = this.createBinding();
        this.binding = binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.initView();
        this.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
    }

    public abstract B createBinding();

    public abstract void initView();

    public abstract void initData();
}
