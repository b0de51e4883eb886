package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Home's and the shelf's tabs: each tab is titled after its page, and the page shown is the one
 * told it is visible (what BaseFragment.onVisibilityChanged hears).
 */
@RunWith(RobolectricTestRunner.class)
public class TabPagerAdapterTest {

    @Test
    public void tabsAreTitledAndTheShownPageIsTheVisibleOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        TabLayout tabs = new TabLayout(activity);
        activity.setContentView(pager);
        Fragment hot = new Fragment();
        Fragment recommend = new Fragment();
        pager.setAdapter(new TabPagerAdapter(activity.getSupportFragmentManager(), new String[]{"热门", "推荐"},
                Arrays.asList(hot, recommend)));
        tabs.setupWithViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("推荐", tabs.getTabAt(1).getText().toString());
        assertTrue(hot.getUserVisibleHint());
        assertFalse(recommend.getUserVisibleHint());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recommend.getUserVisibleHint());
        assertFalse(hot.getUserVisibleHint());
    }
}
