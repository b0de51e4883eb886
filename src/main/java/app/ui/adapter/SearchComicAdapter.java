/*
 * Turns comic search results into card_tag cards. Each bind loads the cover through Glide, colours
 * the first match of keyword in the title, and fills in the author and a finished-or-ongoing
 * status. It also builds one tag per category and attaches a click listener that carries the comic
 * and its position. keyword is read only when a row binds, so after it changes the owner must
 * refresh the rows for the highlight to follow.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import app.pay.bridge.ScrambledStringDecoder;
import app.tagview.TagItem;
import app.ui.BaseAdapter;
import app.ui.binding.CardTagBinding;

/**
 * Search results: cover, name with the searched keyword highlighted, author, categories and
 * whether the comic is finished. A tap goes to the item click listener.
 */
public final class SearchComicAdapter extends BaseAdapter<CardTagBinding, Comic> {
    /**
     * Matched without regard to case; null or empty turns highlighting off.
     */
    public String keyword;

    public SearchComicAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public CardTagBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating against parent without attaching still gives the card layout params from
        // parent, and it returns the card itself rather than parent, which bind needs; addView
        // then attaches it only when asked.
        View view = inflater.inflate(R.layout.card_tag, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return CardTagBinding.bind(view);
    }

    @Override
    public CardTagBinding bindView(View view) {
        return CardTagBinding.bind(view);
    }

    @Override
    public void bindItem(CardTagBinding binding, Comic data, int position) {
        Glide.with(context).load(data.getvThumb()).placeholder(R.drawable.img_book_empty).into(binding.coverImage);
        SpannableString title = new SpannableString(data.getTitle());
        // Example: title "Dragon Ball" and keyword "ball" give "dragon ball".indexOf("ball") = 7,
        // so characters 7 up to 11 ("Ball") are coloured. Only the first match is marked, and no
        // match leaves -1 and a plain title.
        int start = keyword == null || keyword.isEmpty() ? -1 : data.getTitle().toLowerCase().indexOf(keyword.toLowerCase());
        if (start >= 0) {
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start,
                    start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.titleText.setText(title);
        binding.authorText.setText(data.getAuthor());
        // Any isEnd value other than 1 shows as ongoing; the chosen string is passed through the
        // decoder before it is shown.
        String status = context.getString(data.isEnd() == 1 ? R.string.fully_ended : R.string.ongoing);
        binding.statusText.setText(ScrambledStringDecoder.decodeWithSalt(status, ""));
        List<TagItem> tags = new ArrayList<>();
        // Null categories give an empty tag list, which is still handed to the tag view instead of
        // skipping the call.
        if (data.getCategories() != null) {
            for (String category : data.getCategories()) {
                tags.add(new TagItem(category, ContextCompat.getColor(context, R.color.colorPrimary), R.drawable.tag_card_bg));
            }
        }
        binding.tagView.setTags(tags);
        // A new listener is made on every bind and keeps the position as it is at this bind.
        binding.root.setOnClickListener(new AdapterItemClickListener<>(this, binding, data, position));
    }
}
