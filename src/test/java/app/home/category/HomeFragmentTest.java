/*
 * Starts MainActivity under Robolectric and taps the first navigation-bar entry to reach
 * HomeFragment. Its tabs are then found among HomeFragment's child fragments. Each test waits with
 * await until a tab's adapter holds eight items, then clicks views and reads the next started
 * Intent to check which screen opened and with which extras. The floating-button test plays
 * sign-ins through GlobalState.userInfoLiveData, then starts Home again after the server turns its
 * ads off.
 */
package app.home.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.service.AdService;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.view.activity.BookActivity;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import com.dorbelio.seelm.mvvm.view.activity.FreeActivity;
import com.dorbelio.seelm.mvvm.view.activity.MainActivity;
import com.dorbelio.seelm.mvvm.view.activity.RecommendListActivity;
import com.dorbelio.seelm.mvvm.view.activity.SearchActivity;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestSupport;
import app.common.GlobalState;
import app.home.recommend.RecommendBottomItem;
import app.home.recommend.RecommendItem;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.TabHostBinding;
import app.ui.binding.ItemHomeRecommendBottomBinding;

/**
 * Home reached through MainActivity's Home tab against the stand-in: each tab lists the
 * server's sections and the footer, its banners, quick entries, search box and section "more"
 * open their screens, and the floating button follows the config's floatingAd.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends TestSupport {
    /**
     * Set by show; later steps assume it was set.
     */
    private MainActivity host;
    /**
     * Stays null if no HomeFragment is among the activity's fragments, and every later lookup
     * through it then throws.
     */
    private HomeFragment home;

    @Before
    public void showHome() {
        // Registers the binder of a real, created AdService, so that a bindService for that
        // component is answered with it when MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AdService.class),
                Robolectric.buildService(AdService.class).create().get().onBind(new Intent()));
    }

    private void show() {
        // setup() takes the activity through create, start, resume and visible before the Home tab
        // is tapped.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) host.findViewById(R.id.navigationBar)).getChildAt(0).performClick();
        // Idling runs the fragment work posted by the tab tap, so HomeFragment is attached before
        // the search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment shown : host.getSupportFragmentManager().getFragments()) {
            if (shown instanceof HomeFragment) {
                home = (HomeFragment) shown;
            }
        }
    }

    /**
     * Gives the first of Home's child fragments of that class, or null when none is attached.
     */
    private <F extends Fragment> F tab(Class<F> cls) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Each call takes one started Intent off Robolectric's queue, so every tap below is followed
     * by exactly one next(). If the tap started nothing, this returns null and assertScreen
     * throws.
     */
    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void hotTabShowsSectionsAndOpensEntries() {
        show();
        HotFragment hot = tab(HotFragment.class);
        // The footer is the last of the eight items, which the next lines read at index 7.
        await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 8);
        RecommendBottomItem footer = (RecommendBottomItem) hot.getItems().get(7);
        // The footer's data must be the text bound into its second view.
        assertEquals(footer.data, ((ItemHomeRecommendBottomBinding) footer.getBinding()).second.getText().toString());

        hot.getMBinding().innerBinding.titleText.performClick();
        assertScreen(BookActivity.class, next());
        hot.getMBinding().innerBinding.countText.performClick();
        assertScreen(FreeActivity.class, next());

        ((RecyclerPanelBinding) ((RecommendItem) hot.getItems().get(0)).getBinding()).listContainer.performClick();
        Intent more = next();
        assertScreen(RecommendListActivity.class, more);
        // The section's "more" passes the first section's id and title as extras.
        assertEquals("201", more.getStringExtra("id"));
        assertEquals("Hot now", more.getStringExtra("title"));

        tapBanner(hot.getMBinding().b);
        Intent banner = next();
        assertScreen(ComicDetailsActivity.class, banner);
        assertEquals("3", banner.getStringExtra("id"));

        ((TabHostBinding) home.getMBinding()).backgroundImage.performClick();
        assertScreen(SearchActivity.class, next());
    }

    @Test
    public void recommendTabShowsItsOwnSections() {
        show();
        RecommendFragment recommend = tab(RecommendFragment.class);
        await(() -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() == 8);
        assertTrue(recommend.getItems().get(7) instanceof RecommendBottomItem);
        assertEquals("Editors' picks", ((Recommend) recommend.getItems().get(0).data).getTitle());
    }

    @Test
    public void floatingButtonFollowsTheConfig() {
        show();
        TabHostBinding shown = (TabHostBinding) home.getMBinding();
        // Visibility changes as soon as the user arrives. The click listener is waited for
        // separately, since it can be set after later posted work runs.
        signedIn();
        assertEquals(View.VISIBLE, shown.floatButton.getVisibility());
        await(() -> shown.floatButton.clickListener != null);
        assertNotNull(shown.floatButton.clickListener);

        // Started again, nobody signed in yet, with the ads turned off.
        api.turnAdsOff();
        // An empty Bean is posted first, so the restarted Home does not see the user signed in
        // above.
        GlobalState.userInfoLiveData.setValue(new Bean<>());
        show();
        TabHostBinding binding = (TabHostBinding) home.getMBinding();
        // Until a user arrives the button stays hidden.
        assertEquals(View.GONE, binding.floatButton.getVisibility());
        signedIn();
        // With ads off, a signed-in user still leaves the button hidden and without a listener.
        assertEquals(View.GONE, binding.floatButton.getVisibility());
        assertNull(binding.floatButton.clickListener);
    }

    /** A user who is not a VIP signs in, as the account's LiveData tells Home. */
    private static void signedIn() {
        Bean<UserInfo> bean = new Bean<>();
        bean.setCode(200);
        bean.setData(new UserInfo());
        // LiveData.setValue must run on the main thread, which the test thread is under
        // Robolectric. Idling then runs whatever Home posts in answer.
        GlobalState.userInfoLiveData.setValue(bean);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
