package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;

import com.dorbelio.seelm.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fragment.ActivityRouter;
import app.home.category.HomeCategoryFragment;
import app.ui.binding.AppBarListBinding;
import stubs.api.ApiStandIn;

/**
 * J41: the category page lists every comic, a category tag narrows the list to that category's
 * comics, and a comic opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    private static ApiStandIn api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    @Before
    public void clearActivities() {
        ActivityRouter.activities.clear();
    }

    @Test
    public void categoryTagListsOnlyItsComics() throws Exception {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        HomeCategoryFragment fragment = (HomeCategoryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        Screens.await(() -> fragment.comicListAdapter.getItemCount() == 3 && fragment.categoryTagAdapter.getItemCount() == 5);

        // Tag 2 is the second category, Action.
        Screens.tapRow(((AppBarListBinding) fragment.getBinding()).listViewOne, 2);
        Screens.await(() -> fragment.comicListAdapter.getItemCount() == 1);
        assertEquals("Night Harbor", fragment.comicListAdapter.items.get(0).getTitle());
        Screens.tapRow(((AppBarListBinding) fragment.getBinding()).recyclerView, 0);
        assertEquals("2", Screens.openedComic(activity));
    }
}
