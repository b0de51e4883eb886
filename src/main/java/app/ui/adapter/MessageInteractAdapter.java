package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;

import app.api.MessageRepositoryImpl;
import app.fragment.TimeFormatter;
import app.net.api.MessageApi;
import app.ui.BaseAdapter;
import app.ui.binding.UserItemBinding;

/**
 * Rows of interaction messages: who replied to or liked the user's comment, when, and what they
 * wrote, with a dot while the message is unread. A click marks the row read through helper and
 * reports the new unread count to listener (InteractMessageClickListener).
 */
public final class MessageInteractAdapter extends BaseAdapter<UserItemBinding, InteractMessage> {
    /**
     * One MessageApi per adapter, shared by every row's click listener.
     */
    public final MessageApi helper = new MessageRepositoryImpl();
    public OnItemClickListener listener;

    /**
     * This class's own listener, separate from BaseAdapter's; it hears only the new unread count.
     */
    public interface OnItemClickListener {
        void onItemClick(int unreadCount);
    }

    public MessageInteractAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public UserItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when asked; parent still supplies the layout
        // params.
        View view = inflater.inflate(R.layout.user_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return UserItemBinding.bind(view);
    }

    @Override
    public UserItemBinding bindView(View rootView) {
        return UserItemBinding.bind(rootView);
    }

    @Override
    public void bindItem(UserItemBinding binding, InteractMessage item, int position) {
        Glide.with(context).load(item.getFromAvatar()).placeholder(R.mipmap.ic_portrait_default).into(binding.avatarView);
        binding.titleView.setText(item.getFromName());
        // The subtitle holds the message title, under the sender's name.
        binding.subtitleView.setText(item.getTitle());
        binding.timeView.setText(TimeFormatter.INSTANCE.format(item.getTime()));
        binding.contentView.setText(item.getContent());
        // dividerView is the unread dot (vUnread)
        binding.dividerView.setVisibility(item.isRead() == 1 ? View.GONE : View.VISIBLE);
        // Each row gets its own listener holding this adapter, the message and the row binding.
        binding.rootView.setOnClickListener(new InteractMessageClickListener(this, item, binding));
    }
}
