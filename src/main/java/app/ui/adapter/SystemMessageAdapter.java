package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;

import app.api.MessageRepositoryImpl;
import app.fragment.TimeFormatter;
import app.net.api.MessageApi;
import app.ui.BaseAdapter;
import app.ui.binding.ProfileItemBinding2;

/**
 * Rows of system messages: title, time and text, with a dot while the message is unread. A click
 * marks the row read through helper, reports the new unread count to listener and opens the
 * message (SystemMessageClickListener).
 */
public final class SystemMessageAdapter extends BaseAdapter<ProfileItemBinding2, SystemMessage> {
    /**
     * Each adapter makes its own MessageRepositoryImpl. Rows use it when a click marks a message
     * read.
     */
    public final MessageApi helper = new MessageRepositoryImpl();
    public OnItemSelectListener listener;

    /**
     * Gets the unread count that remains once a clicked message has been marked read.
     */
    public interface OnItemSelectListener {
        void onItemSelect(int unreadCount);
    }

    public SystemMessageAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ProfileItemBinding2 inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.profile_item2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ProfileItemBinding2.bind(view);
    }

    @Override
    public ProfileItemBinding2 bindView(View rootView) {
        return ProfileItemBinding2.bind(rootView);
    }

    /**
     * Only isRead() == 1 hides the unread dot. Any other value shows it.
     */
    @Override
    public void bindItem(ProfileItemBinding2 binding, SystemMessage item, int position) {
        // descText is the time view and timeText the content view (see ProfileItemBinding2.bind)
        binding.nameText.setText(item.getTitle());
        binding.descText.setText(TimeFormatter.INSTANCE.format(item.getTime()));
        binding.timeText.setText(item.getContent());
        // divider is the unread dot (vUnread)
        binding.divider.setVisibility(item.isRead() == 1 ? View.GONE : View.VISIBLE);
        // A new listener is made on each bind so the click acts on this row's message and views.
        binding.rootView.setOnClickListener(new SystemMessageClickListener(this, item, binding));
    }
}
