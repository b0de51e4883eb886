/*
 * Lists reading history entries with cover, name, last chapter and last read time, and can switch
 * to a check mode for picking entries. checkMode decides whether each row shows its checkbox image
 * or its action buttons. checkedList holds one flag per item, by position. replaceAll rebuilds the
 * flags, all false, whenever the data is replaced. Taps go to ShelfHistoryClickListener, which
 * toggles a flag or opens the reader.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.fragment.TimeFormatter;
import app.ui.BaseAdapter;
import app.ui.binding.ImageItemBinding;

public final class ShelfHistoryAdapter extends BaseAdapter {
  /**
   * Rows read this during binding, so a change shows only after the rows are bound again.
   */
  public boolean checkMode;

  /**
   * This list is indexed by adapter position in bindItem, so it must hold an entry for every item;
   * replaceAll keeps the two lists the same length.
   */
  public final List<Boolean> checkedList;

  public ShelfHistoryAdapter(Context context) {
    super(context, null, 2);
    checkedList = new ArrayList<>();
  }

  @Override
  public final ViewBinding bindView(final View view) {
    final ImageItemBinding bind = ImageItemBinding.bind(view);
    return bind;
  }

  @Override
  public final void bindItem(final ViewBinding viewBinding, final Object o, final int n) {
    final ImageItemBinding imageItemBinding = (ImageItemBinding)viewBinding;
    final DtoComicHistory dtoComicHistory = (DtoComicHistory)o;
    final com.bumptech.glide.DrawableTypeRequest<String> load = com.bumptech.glide.Glide.with(context).load(dtoComicHistory.getCover());
    load.placeholder(R.mipmap.placeholder_cover_portrait);
    // The placeholder stays in view until the cover loads.
    load.into(imageItemBinding.cover);
    imageItemBinding.count.setText((CharSequence)dtoComicHistory.getName());
    final StringBuilder sb = new StringBuilder();
    sb.append("\u6700\u8fd1:");
    sb.append(dtoComicHistory.getChapterName());
    final String string = sb.toString();
    final TextView label = imageItemBinding.label;
    label.setText((CharSequence)string);
    // The update time is formatted and " 看过" is appended after it for the badge.
    final String format = TimeFormatter.INSTANCE.format(dtoComicHistory.getUpdateTime());
    final StringBuilder sb2 = new StringBuilder();
    sb2.append(format);
    sb2.append(" 看过");
    final String string2 = sb2.toString();
    final TextView badge = imageItemBinding.badge;
    badge.setText((CharSequence)string2);
    // In check mode the checkbox image replaces the action buttons; outside it the reverse holds.
    if (checkMode) {
      final ImageView thumbnail = imageItemBinding.thumbnail;
      thumbnail.setVisibility(View.VISIBLE);
      final LinearLayout actions = imageItemBinding.actions;
      actions.setVisibility(View.GONE);
    }
    else {
      final ImageView thumbnail2 = imageItemBinding.thumbnail;
      thumbnail2.setVisibility(View.GONE);
      final LinearLayout actions2 = imageItemBinding.actions;
      actions2.setVisibility(View.VISIBLE);
    }
    // The checkbox image is set in both modes, so it is already correct when check mode is turned
    // on.
    if (((Boolean)checkedList.get(n)).booleanValue()) {
      imageItemBinding.thumbnail.setImageResource(R.mipmap.ic_checkbox_checked);
    }
    else {
      imageItemBinding.thumbnail.setImageResource(R.mipmap.ic_unchecked);
    }
    ((View)imageItemBinding.content).setOnClickListener((View.OnClickListener)new ShelfHistoryClickListener(this, dtoComicHistory, n, imageItemBinding));
  }

  @Override
  public final ViewBinding inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
    final View inflate = layoutInflater.inflate(R.layout.item_shelf_history, viewGroup, false);
    if (b) {
      viewGroup.addView(inflate);
    }
    return (ViewBinding)ImageItemBinding.bind(inflate);
  }

  @Override
  public final void replaceAll(final List list) {
    // The items are replaced first, then the flags are rebuilt from the same list.
    super.replaceAll(list);
    // One unchecked flag per item.
    checkedList.clear();
    final Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      // Only the count of items matters here; each item gets a false flag.
      iterator.next();
      checkedList.add(false);
    }
  }
}
