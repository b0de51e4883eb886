package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestSupport;
import app.ui.binding.ListBinding;

/**
 * A recommend list shows its section's comics under its title, a comic opens its details, and
 * the list is there from the cache when the page opens again; each section's list is its own.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendListActivityTest extends TestSupport {
    @Test
    public void recommendListShowsItsComics() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendListActivity.class)
                .putExtra("title", "Finished").putExtra("id", "103");
        RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
        ListBinding binding = (ListBinding) activity.getBinding();
        assertEquals("Finished", binding.hintText.getText().toString());
        await(() -> activity.adapter.getItemCount() > 0);
        assertEquals(1, activity.adapter.getItemCount());
        tapRow(binding.recyclerView, 0);
        assertEquals("1", openedComic(activity));

        intent.removeExtra("id");
        RecommendListActivity again = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
        assertEquals("Cloud Court", again.adapter.items.get(0).getTitle());

        // Every section's "more" lists its own comics, such as the hot tab's ranking.
        RecommendListActivity ranking = Robolectric.buildActivity(RecommendListActivity.class,
                intent.putExtra("title", "Ranking").putExtra("id", "207")).setup().get();
        await(() -> ranking.adapter.getItemCount() == 3);
    }
}
