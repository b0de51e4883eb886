package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;

import com.dorbelio.seelm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.home.category.HomeCategoryFragment;
import app.ui.binding.AppBarListBinding;

/**
 * J41: the category page lists every comic, a category tag narrows the list to that category's
 * comics, and a comic opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends TestSupport {
    @Test
    public void categoryTagListsOnlyItsComics() throws Exception {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        HomeCategoryFragment fragment = (HomeCategoryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        await(() -> fragment.comicListAdapter.getItemCount() == 3 && fragment.categoryTagAdapter.getItemCount() == 5);

        // Tag 2 is the second category, Action.
        tapRow(((AppBarListBinding) fragment.getBinding()).listViewOne, 2);
        await(() -> fragment.comicListAdapter.getItemCount() == 1);
        assertEquals("Night Harbor", fragment.comicListAdapter.items.get(0).getTitle());
        tapRow(((AppBarListBinding) fragment.getBinding()).recyclerView, 0);
        assertEquals("2", openedComic(activity));
    }
}
