package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.home.recommend.RecommendBottomItem;
import app.ui.ItemBinder;

/**
 * The home feed's list draws each row with its own binder: the row's layout, then the binder's
 * init on a binding of it, as the footer the Hot and Recommend tabs end with.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyStateAdapterTest {

    @Test
    public void footerRowShowsItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        EmptyStateAdapter adapter = new EmptyStateAdapter(activity);
        list.setAdapter(adapter);
        List<ItemBinder<?, ?>> items = new ArrayList<>();
        items.add(new RecommendBottomItem("- the end -"));
        adapter.setItems(items);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getChildCount());
        assertEquals("- the end -", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
