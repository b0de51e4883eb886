package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.Comic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.home.category.HomeCategoryFragment;
import app.ui.binding.AppBarListBinding;

/**
 * The category page lists every comic, a category tag narrows the list to that category's
 * comics, and a comic opens its details; the status and sort tags filter and order the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends TestSupport {
    private CategoryActivity activity;

    private HomeCategoryFragment open() {
        activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        HomeCategoryFragment fragment = (HomeCategoryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        // The first load is three comics and five category tags. Waiting for both makes sure the
        // taps below hit rows that exist.
        await(() -> fragment.comicListAdapter.getItemCount() == 3 && fragment.categoryTagAdapter.getItemCount() == 5);
        return fragment;
    }

    /**
     * This joins the titles, each followed by ';', for example "Night Harbor;Paper Garden;". An
     * empty list gives "", so one comparison checks both content and order.
     */
    private static String titles(HomeCategoryFragment fragment) {
        StringBuilder titles = new StringBuilder();
        for (Comic comic : fragment.comicListAdapter.items) {
            titles.append(comic.getTitle()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void categoryTagListsOnlyItsComics() throws Exception {
        HomeCategoryFragment fragment = open();

        // Tag 2 is the second category, Action.
        tapRow(((AppBarListBinding) fragment.getBinding()).listViewOne, 2);
        await(() -> fragment.comicListAdapter.getItemCount() == 1);
        assertEquals("Night Harbor", fragment.comicListAdapter.items.get(0).getTitle());
        tapRow(((AppBarListBinding) fragment.getBinding()).recyclerView, 0);
        // The tapped row opens comic 2, Night Harbor.
        assertEquals("2", openedComic(activity));
    }

    /** Status tag 2 asks for finished comics, tag 1 for running ones; sort tag 1 puts the newest first. */
    @Test
    public void statusAndSortTagsFilterAndOrder() {
        HomeCategoryFragment fragment = open();
        AppBarListBinding binding = (AppBarListBinding) fragment.getBinding();
        // listViewThree holds the status tags and listViewFour the sort tags.
        tapRow(binding.listViewThree, 2);
        await(() -> titles(fragment).equals("Cloud Court;"));
        tapRow(binding.listViewThree, 1);
        // The running comics appear in their unsorted order.
        await(() -> titles(fragment).equals("Night Harbor;Paper Garden;"));
        tapRow(binding.listViewFour, 1);
        // Sort tag 1 puts Paper Garden, the newest, before Night Harbor.
        await(() -> titles(fragment).equals("Paper Garden;Night Harbor;"));
    }

    /** No finished Action comic: the list empties instead of keeping the last filter's comics. */
    @Test
    public void filterWithNoComicsEmptiesTheList() {
        HomeCategoryFragment fragment = open();
        AppBarListBinding binding = (AppBarListBinding) fragment.getBinding();
        // The list is narrowed to Action first, so the status filter has a previous result to
        // replace.
        tapRow(binding.listViewOne, 2);
        await(() -> titles(fragment).equals("Night Harbor;"));
        tapRow(binding.listViewThree, 2);
        // The empty result must replace the list, not leave Night Harbor showing.
        await(() -> titles(fragment).isEmpty());
    }
}
