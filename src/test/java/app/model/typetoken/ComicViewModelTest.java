package app.model.typetoken;

import static org.junit.Assert.assertEquals;

import com.dorbelio.seelm.mvvm.model.bean.Category;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.net.api.CategoryCallback;
import app.ui.ViewModels;
import stubs.api.ApiStandIn;

/**
 * J41 through the category screen's view model, with the filter codes HomeCategoryFragment sends
 * (category id, kind, status 1 finished / 2 ongoing, order 2 most read / 1 newest).
 */
@RunWith(RobolectricTestRunner.class)
public class ComicViewModelTest {
    private static ApiStandIn api;

    private Bean<List<Category>> categories;
    private Bean<Page> page;

    private final CategoryCallback screen = new CategoryCallback() {
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onCategories(Bean<List<Category>> bean) {
            categories = bean;
        }

        @Override
        public void onPage(Bean<Page> bean) {
            page = bean;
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

    private List<String> titles(int id, int free, int status, int hot) throws Exception {
        page = null;
        ComicViewModel viewModel = ViewModels.wire(new ComicViewModel(), screen);
        viewModel.onPageLoaded(id, free, status, hot, 1, 30);
        ViewModels.await(() -> page != null);
        List<String> titles = new ArrayList<>();
        for (Comic comic : page.getData().getList()) {
            titles.add(comic.getTitle());
        }
        return titles;
    }

    @Test
    public void filtersListOnlyTheMatchingComics() throws Exception {
        ViewModels.wire(new ComicViewModel(), screen).onStart();
        ViewModels.await(() -> categories != null);
        assertEquals("Romance", categories.getData().get(0).getName());

        int romance = categories.getData().get(0).getId();
        assertEquals(List.of("Cloud Court", "Paper Garden"), titles(romance, 0, 0, 2));
        assertEquals(List.of("Paper Garden", "Cloud Court"), titles(romance, 0, 0, 1));
        assertEquals(List.of("Cloud Court"), titles(romance, 0, 1, 2));
        assertEquals(List.of("Night Harbor"), titles(0, 3, 0, 2));
        assertEquals(List.of("Night Harbor", "Paper Garden"), titles(0, 0, 2, 2));
    }
}
