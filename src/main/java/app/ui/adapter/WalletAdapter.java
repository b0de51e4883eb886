/*
 * Binds PayItem entries to item_wallet rows. Each row shows an optional first-time label, an icon
 * chosen by position, the title prefixed with "x" and the price as a whole number. It also gets a
 * click listener that carries the adapter, binding, item and position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;

import app.ui.BaseAdapter;
import app.ui.binding.ItemWalletBinding;

public final class WalletAdapter extends BaseAdapter<ItemWalletBinding, PayItem> {

    public WalletAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ItemWalletBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_wallet, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return ItemWalletBinding.bind(view);
    }

    @Override
    public ItemWalletBinding bindView(View view) {
        return ItemWalletBinding.bind(view);
    }

    @Override
    public void bindItem(ItemWalletBinding binding, PayItem payItem, int position) {
        // First-time items show tvFirst with their offer text; other items hide it.
        if (payItem.is_first() == 1) {
            binding.tvFirst.setText(payItem.getCenter_info());
            binding.tvFirst.setVisibility(View.VISIBLE);
        } else {
            binding.tvFirst.setVisibility(ViewGroup.GONE);
        }
        String price = payItem.getPrice();
        int rechargeS = 0;
        // A null price shows as 0; a price that is not a plain integer, such as "6.00", makes
        // parseInt throw NumberFormatException and binding stops there.
        if (null != price) {
            rechargeS = Integer.parseInt(price);
        }
        // True whenever position is inside the item list; positions 0 to 5 each get their own icon
        // and every later position reuses the sixth.
        if (items.size() >= position + 1) {
            switch (position) {
                case 0:
                    binding.iconImage.setImageResource(R.drawable.salvage_book_fendou_1);
                    break;
                case 1:
                    binding.iconImage.setImageResource(R.drawable.salvage_book_fendou_2);
                    break;
                case 2:
                    binding.iconImage.setImageResource(R.drawable.salvage_book_fendou_3);
                    break;
                case 3:
                    binding.iconImage.setImageResource(R.drawable.salvage_book_fendou_4);
                    break;
                case 4:
                    binding.iconImage.setImageResource(R.drawable.salvage_book_fendou_5);
                    break;
                case 5:
                    binding.iconImage.setImageResource(R.drawable.salvage_book_fendou_6);
                    break;
                default:
                    binding.iconImage.setImageResource(R.drawable.salvage_book_fendou_6);
            }
        }

        // e.g. a title "60" shows as "x60".
        String count = new StringBuilder("x").append(payItem.getTitle()).toString();
        binding.tvCount.setText(count);

        // The parsed value is shown, not the raw string, so a price "030" displays as "30".
        binding.tvPrice.setText(String.valueOf(rechargeS));
        binding.frameLayout.setOnClickListener(new PayItemViewClickListener(this, binding, payItem, position));
    }
}
