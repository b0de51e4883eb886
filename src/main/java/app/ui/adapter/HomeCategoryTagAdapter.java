/*
 * Binds filter tag strings into rows. The row at selectedPosition gets the primary text colour and
 * a visible marker image, and every row forwards taps through AdapterItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dorbelio.seelm.R;

import app.ui.BaseAdapter;
import app.ui.binding.ProfileItemBinding;

/**
 * One row of the category page's filter tags; the selected tag is highlighted. A tap goes to the
 * item click listener, which selects it.
 */
public final class HomeCategoryTagAdapter extends BaseAdapter<ProfileItemBinding, String> {
    /**
     * Starts at 0, so the first tag is highlighted before any tap.
     */
    public int selectedPosition;

    public HomeCategoryTagAdapter(Context context) {
        super(context, null, 2);
    }

    public void selectItem(int position) {
        selectedPosition = position;
        // Every row is redrawn, because both the old and the new selection change their look.
        notifyDataSetChanged();
    }

    @Override
    public ProfileItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_category_tag, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return ProfileItemBinding.bind(view);
    }

    @Override
    public ProfileItemBinding bindView(View view) {
        return ProfileItemBinding.bind(view);
    }

    @Override
    public void bindItem(ProfileItemBinding binding, String data, int position) {
        boolean selected = position == selectedPosition;
        binding.title.setText(data);
        binding.title.setTextColor(ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.textColorSecondary));
        // INVISIBLE rather than GONE keeps the marker's space, so selecting a tag does not change
        // the size of the rows.
        binding.image.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.root.setOnClickListener(new AdapterItemClickListener<>(this, binding, data, position));
    }
}
