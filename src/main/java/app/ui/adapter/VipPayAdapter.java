/*
 * Binds VIP payment packages to rows showing price, title, info text and a struck-through
 * sub-title. checkedList holds one selected flag per item by position, and it picks the selected
 * or normal backgrounds for the row frame and tip. replaceAll stores the new list in payItems and
 * resets all flags to false. Each row's frame gets a PayItemClickListener built from this adapter,
 * the binding, the item and its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.BaseAdapter;
import app.ui.binding.ItemVipPayBinding;

public final class VipPayAdapter extends BaseAdapter {
  /**
   * This list is indexed by position in bindItem and is rebuilt to match the items in replaceAll.
   */
  public final List<Boolean> checkedList;

  public List<PayItem> payItems;

  /**
   * This field starts at -1, meaning no position is selected.
   */
  public int selectedPosition;

  public VipPayAdapter(Context context) {
    super(context, null, 2);
    checkedList = new ArrayList<>();
    selectedPosition = -1;
  }

  @Override
  public final ViewBinding bindView(final View view) {
    final ItemVipPayBinding bind = ItemVipPayBinding.bind(view);
    return bind;
  }

  @Override
  public final void bindItem(final ViewBinding viewBinding, final Object o, final int n) {
    final ItemVipPayBinding detailBinding2 = (ItemVipPayBinding)viewBinding;
    final PayItem payItem = (PayItem)o;
    final TextView count = detailBinding2.count;
    count.setText((CharSequence)payItem.getCenter_info());
    final TextView date = detailBinding2.date;
    date.setText((CharSequence)payItem.getTitle());
    final TextView author = detailBinding2.author;
    author.setText((CharSequence)payItem.getPrice());
    final TextView subtitle = detailBinding2.subtitle;
    subtitle.setText((CharSequence)payItem.getSub_title_c());
    final SpannableString spannableString = new SpannableString((CharSequence)payItem.getSub_title_b());
    // The strikethrough runs over the whole sub-title. Even an empty text is valid, since the span
    // is then 0 to 0.
    spannableString.setSpan((Object)new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    final TextView titleText = detailBinding2.titleText;
    titleText.setText((CharSequence)spannableString);
    // The flag for this position picks the selected or normal backgrounds for both the frame and
    // the tip.
    if ((boolean)checkedList.get(n)) {
      detailBinding2.divider.setBackgroundResource(R.drawable.bg_vip_package_selected);
      ((View)detailBinding2.subtitle).setBackgroundResource(R.drawable.bg_package_tip_selected);
    }
    else {
      detailBinding2.divider.setBackgroundResource(R.drawable.bg_package_normal);
      ((View)detailBinding2.subtitle).setBackgroundResource(R.drawable.bg_package_tip_normal);
    }
    detailBinding2.divider.setOnClickListener((View.OnClickListener)new PayItemClickListener(this, detailBinding2, payItem, n));
  }

  @Override
  public final ViewBinding inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
    final View inflate = layoutInflater.inflate(R.layout.item_vip_pay, viewGroup, false);
    if (b) {
      viewGroup.addView(inflate);
    }
    return (ViewBinding)ItemVipPayBinding.bind(inflate);
  }

  @Override
  public final void replaceAll(final List list) {
    super.replaceAll(list);
    // payItems keeps the list that was passed in, so it refers to the same items as the adapter.
    payItems = list;
    // One unchecked flag per item.
    checkedList.clear();
    final Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      iterator.next();
      checkedList.add(false);
    }
  }
}
