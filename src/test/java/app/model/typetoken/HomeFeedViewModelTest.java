package app.model.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.api.IntCallback;
import app.net.api.RecommendCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * The Hot and Recommend tabs' feeds (J30, J31) as their fragments ask for them: the tab's view
 * model, got for the tab, loads its platform's banners (onSecondInt) and sections (onFirstInt)
 * from the stand-in and hands them to the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedViewModelTest {
    private static ApiStandIn api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    /** Stands where HotFragment or RecommendFragment stands: it receives the feed. */
    public static class Tab extends Fragment implements RecommendCallback {
        Bean<List<Recommend>> recommends;
        Bean<List<BannerInfo>> banners;

        @Override
        public void onRecommends(Bean<List<Recommend>> bean) {
            recommends = bean;
        }

        @Override
        public void onBanners(Bean<List<BannerInfo>> bean) {
            banners = bean;
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    private static Tab load(Class<? extends HotViewModel> cls, int plat) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tab tab = new Tab();
        activity.getSupportFragmentManager().beginTransaction().add(tab, "tab").commitNow();
        IntCallback viewModel = ViewModelLookupKt.getViewModel(tab, cls);
        viewModel.onSecondInt(plat);
        viewModel.onFirstInt(plat);
        for (int i = 0; i < 250 && (tab.banners == null || tab.recommends == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tab;
    }

    private static List<Integer> dumpTypes(List<BannerInfo> banners) {
        List<Integer> types = new ArrayList<>();
        for (BannerInfo banner : banners) {
            types.add(banner.getDumpType());
        }
        return types;
    }

    private static List<Integer> styleTypes(List<Recommend> sections) {
        List<Integer> types = new ArrayList<>();
        for (Recommend section : sections) {
            types.add(section.getStyleType());
        }
        return types;
    }

    @Test
    public void hotTabGetsItsBannersAndEverySectionStyle() throws Exception {
        Tab tab = load(HotViewModel.class, 2);
        List<BannerInfo> banners = tab.banners.getData();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), dumpTypes(banners));
        assertEquals("3", banners.get(0).getBookId());
        assertEquals(1, banners.get(0).is_new());
        assertEquals("301", banners.get(1).getChapterId());
        assertTrue(banners.get(2).getH5Url().startsWith(api.url("h5/")));
        List<Recommend> sections = tab.recommends.getData();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 7, 8), styleTypes(sections));
        assertEquals("Hot now", sections.get(0).getTitle());
        assertEquals("201", sections.get(0).getId());
        assertEquals(3, sections.get(0).getList().size());
        assertEquals(1, sections.get(2).getList().size());
    }

    @Test
    public void recommendTabGetsItsOwnFeed() throws Exception {
        Tab tab = load(RecommendViewModel.class, 1);
        List<BannerInfo> banners = tab.banners.getData();
        assertEquals(Arrays.asList(1, 1, 2, 3, 4, 5), dumpTypes(banners));
        assertEquals("1", banners.get(0).getBookId());
        assertEquals("2", banners.get(1).getBookId());
        List<Recommend> sections = tab.recommends.getData();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 7, 8), styleTypes(sections));
        assertEquals("Editors' picks", sections.get(0).getTitle());
        assertEquals("101", sections.get(0).getId());
    }
}
