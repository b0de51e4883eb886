/*
 * Opens FreeActivity and finds the FreeHomeFragment it hosts in R.id.fragmentContainer. It waits
 * for the fragment's adapter to load, checks that the single comic has its free flag set to 1,
 * then taps it and checks which comic was opened.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;

import com.dorbelio.seelm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.home.category.FreeHomeFragment;
import app.ui.binding.SpaceListBinding;

/**
 * The free page lists the free comics under its header, and a comic opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeActivityTest extends TestSupport {
    @Test
    public void freeListShowsFreeComics() throws Exception {
        FreeActivity activity = Robolectric.buildActivity(FreeActivity.class).setup().get();
        FreeHomeFragment fragment = (FreeHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        // The list loads asynchronously, so the item count is read only once the adapter has
        // items.
        await(() -> !fragment.adapter.items.isEmpty());
        assertEquals(1, fragment.adapter.items.size());
        assertEquals(1, fragment.adapter.items.get(0).getFree());

        // Row 1 is tapped, not 0: the one item sits under the header row, and its comic id is "1".
        tapRow(((SpaceListBinding) fragment.getBinding()).recyclerView, 1);
        assertEquals("1", openedComic(activity));
    }
}
