package app.banner;

import android.content.Context;
import android.widget.TextView;

/**
 * Fills the subscript label of banner page {@code position}.
 */
public interface SubscriptImageLoader {
    /**
     * position is the page index, so each page can get its own label.
     */
    void load(Context context, Object path, TextView textView, int position);
}
