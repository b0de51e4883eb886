/*
 * Builds the reader menu's list. ItemHolder holds one entry, and ClickCallbacks inflates
 * simple_item2 rows, fills each row's icon and label, and wires the row's tap to an
 * ItemClickListener.
 */
package app.reader.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbelio.seelm.R;

import app.ui.BaseAdapter;
import app.ui.binding.SimpleItemBinding2;

/**
 * The list of the reader's menu: each row an icon and a label.
 */
public final class ViewModelHelper {

    /**
     * One menu entry.
     */
    public static final class ItemHolder {
        /**
         * A drawable resource id, handed to setImageResource in bindItem.
         */
        public final int icon;
        public final String label;

        public ItemHolder(int icon, String label) {
            this.icon = icon;
            this.label = label;
        }
    }

    /**
     * The menu's adapter; a tap on a row goes to listener, through ItemClickListener.
     */
    public static final class ClickCallbacks extends BaseAdapter<SimpleItemBinding2, ItemHolder> {
        /**
         * Public so the owning screen can assign it; bindItem gives this adapter to each
         * ItemClickListener it creates.
         */
        public BaseAdapter.OnItemClickListener<SimpleItemBinding2, ItemHolder> listener;

        public ClickCallbacks(Context context) {
            super(context, null, 2);
        }

        @Override
        public SimpleItemBinding2 inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // Inflates the row layout and binds it; attachToParent is passed through unchanged.
            return SimpleItemBinding2.bind(inflater.inflate(R.layout.simple_item2, parent, attachToParent));
        }

        @Override
        public SimpleItemBinding2 bindView(View rootView) {
            // Binds an already inflated row view without inflating it again.
            return SimpleItemBinding2.bind(rootView);
        }

        @Override
        public void bindItem(SimpleItemBinding2 binding, ItemHolder item, int position) {
            binding.iconImage.setImageResource(item.icon);
            binding.labelText.setText(item.label);
            // A new listener is set on every bind, because a recycled row would otherwise keep an
            // older item and position.
            binding.rootLayout.setOnClickListener(new ItemClickListener(this, binding, item, position));
        }
    }
}
