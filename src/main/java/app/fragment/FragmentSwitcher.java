/*
 * Switches one container between fragments from a fixed list: each fragment is added on its first
 * showing and afterwards only hidden or shown, so its view and state stay alive between switches.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment切换器（懒加载，切换时隐藏/显示）
 */
public final class FragmentSwitcher {
    public final FragmentManager fragmentManager;
    public final List<Fragment> fragments;
    public final int containerId;
    /**
     * Null until the first showFragment; that first call only adds, since there is nothing to
     * hide.
     */
    public Fragment currentFragment;

    public FragmentSwitcher(FragmentManager fragmentManager, List<? extends Fragment> fragments, int containerId) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragments, "fragments");

        this.fragmentManager = fragmentManager;
        this.fragments = (List<Fragment>)fragments;
        this.containerId = containerId;
    }

    /**
     * Example with list [A, B]: showFragment(0) adds A; showFragment(1) hides A and adds B;
     * showFragment(0) hides B and shows A again. Asking for the current fragment builds a
     * transaction but commits nothing, and an index outside the list throws from get.
     */
    public final void showFragment(int index) {
        Fragment targetFragment = this.fragments.get(index);
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
        if (this.currentFragment == null) {
            this.currentFragment = targetFragment;
            transaction.add(this.containerId, targetFragment);
            transaction.commit();
        } else if (this.currentFragment != targetFragment) {
            Fragment current = this.currentFragment;
            Intrinsics.checkNotNull(current);
            transaction.hide(current);
            this.currentFragment = targetFragment;
            if (!targetFragment.isAdded()) {
                transaction.add(this.containerId, targetFragment);
                transaction.commit();
            } else {
                transaction.show(targetFragment);
                transaction.commit();
            }
        }
    }
}
