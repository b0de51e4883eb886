package app.client.comic.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.api.ComicListCallback;
import app.net.api.PageAndBannerCallback;
import app.ui.ViewModels;
import stubs.api.ApiStandIn;

/**
 * J40 through the search screen's view models, as SearchActivity calls them: hot searches, a
 * search by part of a name, paging, and "guess you like" when nothing matches.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    private static ApiStandIn api;

    private Bean<List<BannerInfo>> hot;
    private Bean<Page> page;
    private Bean<List<Comic>> liked;

    private final PageAndBannerCallback screen = new PageAndBannerCallback() {
        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onPageLoaded(Bean<Page> bean) {
            page = bean;
        }

        @Override
        public void onBannersLoaded(Bean<List<BannerInfo>> bean) {
            hot = bean;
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
    public void searchListsTheComicsWhoseNamesMatch() throws Exception {
        SearchViewModel search = ViewModels.wire(new SearchViewModel(), screen);
        search.onComplete();
        ViewModels.await(() -> hot != null);
        assertEquals("1", hot.getData().get(0).getBookId());

        search.onProgress("night", 1, 30);
        ViewModels.await(() -> page != null);
        assertEquals(1, page.getData().getList().size());
        assertEquals("Night Harbor", page.getData().getList().get(0).getTitle());
    }

    @Test
    public void pagesHoldLimitComics() throws Exception {
        SearchViewModel search = ViewModels.wire(new SearchViewModel(), screen);
        search.onProgress("a", 2, 1);
        ViewModels.await(() -> page != null);
        assertEquals(2, page.getData().getTotal());
        assertEquals("Paper Garden", page.getData().getList().get(0).getTitle());
    }

    @Test
    public void noMatchLeavesGuessYouLike() throws Exception {
        ViewModels.wire(new SearchViewModel(), screen).onProgress("zebra", 1, 30);
        ViewModels.await(() -> page != null);
        assertTrue(page.getData().getList().isEmpty());

        ComicListCallback likeView = new ComicListCallback() {
            @Override
            public void onComics(Bean<List<Comic>> bean) {
                liked = bean;
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ViewModels.wire(new LikeViewModel(), likeView).onDone();
        ViewModels.await(() -> liked != null);
        assertEquals(3, liked.getData().size());
    }
}
