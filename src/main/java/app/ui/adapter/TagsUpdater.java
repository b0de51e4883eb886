/*
 * Runnable that fills a comic-list row's tag strip from a list of strings. While the adapter's
 * extraCount is still zero, it also records the tag strip's width there.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dorbelio.seelm.R;

import java.util.ArrayList;
import java.util.List;

import app.tagview.TagItem;
import app.ui.binding.ItemComicList1Binding;

public final class TagsUpdater implements Runnable {
    public final List strings;
    public final ComicListAdapter adapter;
    public final ItemComicList1Binding binding;

    public TagsUpdater(List strings, ComicListAdapter adapter, ItemComicList1Binding binding) {
        super();
        this.strings = strings;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void run() {
        // the tag view's width is taken once, while still unset
        if (adapter.extraCount == 0) {
            ViewGroup tagGroup = binding.tag;
            // If the view has not been laid out yet the width read is zero, so extraCount stays
            // zero and a later run reads it again.
            adapter.extraCount = tagGroup.getWidth();
        }

        List<TagItem> tags = new ArrayList<>();
        int size = strings.size();

        for (int i = 0; i < size; ++i) {
            // Each entry must be a String, or the cast throws ClassCastException.
            TagItem tag = new TagItem((String) strings.get(i));
            tag.lineIndex = ContextCompat.getColor(adapter.context, R.color.colorPrimary);
            tag.lineCount = R.drawable.tag_card_bg;
            tags.add(tag);
        }

        binding.tag.setTags(tags);
    }
}
