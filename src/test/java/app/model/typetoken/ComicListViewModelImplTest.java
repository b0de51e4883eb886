package app.model.typetoken;

import static org.junit.Assert.assertEquals;

import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.api.PageCallback2;
import app.ui.ViewModels;
import stubs.api.ApiStandIn;

/**
 * J42 through the free comics' view model, as FreeHomeFragment asks for a page.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicListViewModelImplTest {
    private static ApiStandIn api;

    private Bean<Page> page;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    @Test
    public void freeListHoldsOnlyFreeComics() throws Exception {
        PageCallback2 screen = new PageCallback2() {
            @Override
            public void onPageLoaded(Bean<Page> bean) {
                page = bean;
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };
        ViewModels.wire(new ComicListViewModelImpl(), screen).onPair(1, 30);
        ViewModels.await(() -> page != null);
        assertEquals(1, page.getData().getList().size());
        assertEquals(1, page.getData().getList().get(0).getFree());
    }
}
