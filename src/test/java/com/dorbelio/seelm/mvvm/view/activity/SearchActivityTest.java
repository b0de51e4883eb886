/*
 * Drives the search screen through its view binding, entering keywords and firing the keyboard's
 * search action as a user would. The first test waits for the hot-search list and then tries a
 * matching keyword and an unmatched one. Each of those lands in a different list, and its first
 * row is tapped to see which comic opens. The second test searches twice and then empties the
 * history through the clear action and its confirm dialog.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dorbelio.seelm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.TestSupport;
import app.ui.binding.SearchBinding;

/**
 * A search for part of a name lists that comic, whose row opens its details; a search with no
 * match shows "guess you like"; the history keeps each search until it is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends TestSupport {
    /**
     * The search starts through the editor action with IME_ACTION_SEARCH, not through the text
     * change. So every call both sets the keyword and submits it.
     */
    private static void search(SearchBinding binding, String keyword) {
        binding.searchInput.setText(keyword);
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchListsMatchesAndGuessesWhenNothingMatches() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchBinding binding = activity.getBinding();
        // The lists fill asynchronously, so each check first polls with await until the adapter
        // has rows.
        await(() -> binding.hotList.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, binding.hotSearchContainer.getVisibility());

        search(binding, "harb");
        await(() -> binding.searchResultList.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, binding.springLayout.getVisibility());
        // Exactly one row is expected for this keyword, and tapping it must open comic "2".
        assertEquals(1, binding.searchResultList.getAdapter().getItemCount());
        tapRow(binding.searchResultList, 0);
        assertEquals("2", openedComic(activity));

        search(binding, "zebra");
        await(() -> binding.likeList.getAdapter().getItemCount() > 0);
        // An unmatched keyword shows the scroll view holding three suggestions instead of the
        // spring layout, and the first suggestion opens comic "1".
        assertEquals(View.VISIBLE, binding.scrollView.getVisibility());
        assertEquals(3, binding.likeList.getAdapter().getItemCount());
        tapRow(binding.likeList, 0);
        assertEquals("1", openedComic(activity));
    }

    @Test
    public void historyKeepsSearchesUntilCleared() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchBinding binding = activity.getBinding();
        search(binding, "night");
        search(binding, "cloud");
        // The newest search comes first: "cloud", searched after "night", sits at index 0.
        assertEquals("cloud", binding.tagView.getTags().get(0).text);
        assertEquals("night", binding.tagView.getTags().get(1).text);

        // Tapping the clear image keeps the history container visible and removes nothing; the
        // tags go only after the dialog's confirm button.
        binding.clearImage.performClick();
        assertEquals(View.VISIBLE, binding.historyTagContainer.getVisibility());
        binding.clearHistoryText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(binding.tagView.getTags().isEmpty());
        assertEquals(View.GONE, binding.historyTagContainer.getVisibility());
    }
}
