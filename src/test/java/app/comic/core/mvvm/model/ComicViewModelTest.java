package app.comic.core.mvvm.model;

import static org.junit.Assert.assertEquals;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.api.BannerCallback;
import app.ui.ViewModels;
import stubs.api.ApiStandIn;

/**
 * J43 through the recommend list's view model, as RecommendListActivity asks for a section's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicViewModelTest {
    private static ApiStandIn api;

    private Bean<List<BannerInfo>> list;

    private final BannerCallback screen = new BannerCallback() {
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onBannersLoaded(Bean<List<BannerInfo>> bean) {
            list = bean;
        }
    };

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    @Test
    public void recommendListShowsItsSectionsComics() throws Exception {
        ComicViewModel viewModel = ViewModels.wire(new ComicViewModel(), screen);
        // Section style 3 of the recommend tab holds the finished comics only.
        viewModel.onChapterChanged("103", 1, 30);
        ViewModels.await(() -> list != null);
        assertEquals(1, list.getData().size());
        assertEquals("1", list.getData().get(0).getBookId());

        list = null;
        viewModel.onChapterChanged("101", 2, 2);
        ViewModels.await(() -> list != null);
        assertEquals(1, list.getData().size());
    }
}
