package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.Task;

import app.ui.BaseAdapter;
import app.ui.binding.GuidelineItemBinding;

/**
 * The welfare screen's task rows: icon, title, gold, description, progress and a button whose text
 * follows complete_status (0 go and do it, 1 claim the gold, 2 done). A tap on the button goes to
 * the item click listener with the button as its view.
 */
public final class TaskAdapter extends BaseAdapter<GuidelineItemBinding, Task.Item> {
    private static final int[] STATUS_TEXTS = {R.string.task_go, R.string.task_claim, R.string.task_done};

    public TaskAdapter(Context context) {
        super(context, null, 2);
    }

    /**
     * Replaces any earlier listener. Rows read it at tap time, so it may be set after binding.
     */
    public void setOnItemClickListener(OnItemClickListener<GuidelineItemBinding, Task.Item> listener) {
        itemClickListener = listener;
    }

    @Override
    public GuidelineItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return GuidelineItemBinding.bind(view);
    }

    @Override
    public GuidelineItemBinding bindView(View rootView) {
        return GuidelineItemBinding.bind(rootView);
    }

    @Override
    public void bindItem(GuidelineItemBinding binding, Task.Item item, int position) {
        Glide.with(context).load(item.getIcon()).into(binding.iconImage);
        binding.titleText.setText(item.getTitle());
        // Gold is shown with a plus sign, for example 20 gives "+20".
        binding.priceText.setText("+" + item.getGold());
        binding.subtitleText.setText(item.getDesc());
        // Progress is shown as done/max, for example 3 of 5 gives "(3/5)".
        binding.timeText.setText("(" + item.getComplete_num() + "/" + item.getMax_num() + ")");
        binding.statusText.setText(STATUS_TEXTS[item.getComplete_status()]);
        // A finished task's button is grey, as the welfare page's sign-in button once signed.
        boolean done = item.getComplete_status() == 2;
        binding.statusText.setBackgroundResource(done ? R.drawable.signed : R.drawable.gradient_3);
        // Both the background and the text colour are set on every bind, because a recycled row
        // would otherwise keep the previous task's look.
        binding.statusText.setTextColor(ContextCompat.getColor(context, done ? R.color.textColorSecondary : R.color.white));
        // Only the button takes taps, not the whole row, and the view passed on is the button.
        binding.statusText.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, binding, item, position);
            }
        });
    }
}
