/*
 * Binds chapter rows whose titles come from their position. The row at selectedPosition is
 * highlighted, and the lock icon shows only when a chapter has status 1 and is_buy 0. Each tap
 * goes to a ChapterClickListener with the row's binding, chapter and position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;

import app.ui.BaseAdapter;
import app.ui.binding.CardItemBinding;

/**
 * Rows of the reader's chapter catalog. selectedPosition is the chapter being read; previous and
 * next chapter are taken from it. A paid chapter not bought shows its lock.
 */
public final class ChapterCatalogAdapter extends BaseAdapter<CardItemBinding, ChapterList> {
    /**
     * Starts at 0, so the first chapter is highlighted until setSelected is called.
     */
    public int selectedPosition;

    public ChapterCatalogAdapter(Context context) {
        super(context, null, 2);
    }

    public final void setSelected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public CardItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return CardItemBinding.bind(inflater.inflate(R.layout.card_item, parent, attachToParent));
    }

    @Override
    public CardItemBinding bindView(View rootView) {
        return CardItemBinding.bind(rootView);
    }

    @Override
    public void bindItem(CardItemBinding binding, ChapterList chapter, int position) {
        // The number is the position plus one, so position 0 reads as chapter 1, whatever ids the
        // chapters carry.
        binding.title.setText("第" + (position + 1) + "话");
        binding.title.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.pink_red : R.color.appTextColorPrimary));
        binding.icon.setVisibility(chapter.getStatus() == 1 && chapter.is_buy() == 0 ? View.VISIBLE : View.GONE);
        binding.root.setOnClickListener(new ChapterClickListener(this, binding, chapter, position));
    }
}
