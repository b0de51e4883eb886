/*
 * Shows system messages in a RecyclerView inside a SpringLayout that supports pull-to-refresh and
 * load-more. initView creates the view model and adapter and requests page 1. initData wires the
 * refresh and load-more gestures and the adapter's unread callback, so it needs the adapter from
 * initView. Each request passes the shared page counter to the view model; onSystemMessages reads
 * that same counter to choose between replacing and appending the list, and onError steps it back.
 * The unread count from responses or from the adapter is kept in unreadCount and forwarded to an
 * optional UnreadCountListener.
 */
package app.home.category;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;
import com.dorbelio.seelm.mvvm.model.bean.message.MessageList;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.Collection;
import java.util.List;

import app.model.typetoken.MessageViewModel;
import app.net.api.MessageListCallback;
import app.net.api.ScrollCallback;
import app.ui.BaseFragment;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.SystemMessageAdapter;
import app.ui.binding.FragmentMessageSystemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SystemMessageFragment extends BaseFragment implements MessageListCallback {

    /**
     * Created in initView; every other use throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public SystemMessageAdapter adapter;

    /**
     * 1-based number of the page last requested; onSystemMessages reads it to tell a first page
     * from a later one.
     */
    public int page;

    /**
     * Last unread count received; it is reset to 0 when page 1 comes back empty.
     */
    public int unreadCount;

    /**
     * Obtained in initView; loadData and load-more throw if it is still null.
     */
    public ScrollCallback viewModel;

    /**
     * Optional; each update of unreadCount is pushed to it only when it is set.
     */
    public UnreadCountListener unreadListener;

    @Override
    public void initView() {
        // The view model must be assigned before loadData runs at the end of this method.
        this.viewModel = ViewModelLookupKt.getViewModel(this, MessageViewModel.class);
        FragmentActivity activity = this.getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        // Requires an attached activity; checkNotNull throws if getActivity returns null.
        this.adapter = new SystemMessageAdapter(activity);
        RecyclerView recyclerView = ((FragmentMessageSystemBinding) this.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv");
        FragmentActivity activity2 = this.getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity2));
        RecyclerView recyclerView2 = ((FragmentMessageSystemBinding) this.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.rv");
        if (adapter != null) {
            recyclerView2.setAdapter(adapter);
            // Runs after setAdapter, so the first request is made with the list already wired up.
            this.loadData();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
    }

    // Starts over from the first page.
    public final void loadData() {
        // Resetting page to 1 makes the next response replace the adapter contents instead of
        // appending to them.
        page = 1;
        ScrollCallback viewModel = this.viewModel;
        if (viewModel != null) {
            // Requests page 1, passing 30 as the second argument, the same value load-more uses.
            viewModel.onSizeChanged(1, 30);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
    }

    @Override
    public void initData() {
        ((FragmentMessageSystemBinding) this.getBinding()).footerSpring.setRefreshEnabled(true);
        ((FragmentMessageSystemBinding) this.getBinding()).footerSpring.setLoadMoreEnabled(true);
        ((FragmentMessageSystemBinding) this.getBinding()).footerSpring.setOnRefreshLoadMoreListener((SpringLayout.OnRefreshLoadMoreListener) (new SpringLayout.OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh() {
                SystemMessageFragment.this.loadData();
            }

            @Override
            public void onLoadMore() {
                SystemMessageFragment fragment = SystemMessageFragment.this;
                // page is advanced before the request; onError rolls it back if the request fails,
                // but a page with no items leaves it advanced.
                int nextPage = fragment.page + 1;
                fragment.page = nextPage;
                ScrollCallback viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.onSizeChanged(nextPage, 30);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
            }
        }));
        if (adapter != null) {
            // The adapter reports a count through this callback; it overwrites unreadCount and is
            // forwarded just like a server value.
            adapter.listener = new SystemMessageAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelect(int count) {
                    unreadCount = count;
                    if (unreadListener != null) {
                        UnreadCountListener listener = unreadListener;
                        Intrinsics.checkNotNull(listener);
                        listener.onUnreadCountChanged(unreadCount);
                    }

                }
            };
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
    }

    @Override
    public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Responses with any code other than 200 are ignored and leave the list, page and count
        // unchanged.
        if (bean.getCode() == 200) {
            MessageList<SystemMessage> data = bean.getData();
            Integer unread = null;
            Collection<SystemMessage> messages;
            if (data != null) {
                messages = data.getList();
            } else {
                messages = null;
            }

            // A null data object or a null list is treated the same as an empty list.
            if (messages != null && !messages.isEmpty()) {
                // Page 1 replaces the whole list; any later page is appended after the items
                // already shown.
                if (page == 1) {
                    MessageList<SystemMessage> data3 = bean.getData();
                    if (data3 != null) {
                        List<SystemMessage> list = data3.getList();
                        if (list != null) {
                            if (adapter != null) {
                                adapter.replaceAll(list);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            }
                        }
                    }
                } else {
                    MessageList<SystemMessage> data4 = bean.getData();
                    if (data4 != null) {
                        List<SystemMessage> list = data4.getList();
                        if (list != null) {
                            if (adapter != null) {
                                adapter.appendAll(list);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            }
                        }
                    }
                }

                LinearLayout listContainer = ((FragmentMessageSystemBinding) this.getBinding()).listContainer;
                Intrinsics.checkNotNullExpressionValue(listContainer, "mBinding.llCommentNull");
                // Any non-empty page hides the empty-state container.
                listContainer.setVisibility(View.GONE);
                MessageList<SystemMessage> data5 = bean.getData();
                if (data5 != null) {
                    unread = data5.getUnread();
                }

                // A response with items but no unread value throws here instead of keeping the
                // previous count.
                Intrinsics.checkNotNull(unread);
                this.unreadCount = unread;
                if (unreadListener != null) {
                    UnreadCountListener listener = unreadListener;
                    Intrinsics.checkNotNull(listener);
                    listener.onUnreadCountChanged(unreadCount);
                }
            } else if (page == 1) {
                if (adapter != null) {
                    adapter.clear();
                    LinearLayout listContainer = ((FragmentMessageSystemBinding) this.getBinding()).listContainer;
                    Intrinsics.checkNotNullExpressionValue(listContainer, "mBinding.llCommentNull");
                    listContainer.setVisibility(View.VISIBLE);
                    this.unreadCount = 0;
                    if (unreadListener != null) {
                        UnreadCountListener listener = unreadListener;
                        Intrinsics.checkNotNull(listener);
                        listener.onUnreadCountChanged(unreadCount);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
            }
        }

    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent; each required child is then looked up by its id.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_message_system, null, false);
        View child = view.findViewById(R.id.llCommentNull);
        if (child != null) {
            LinearLayout listContainer = (LinearLayout) child;
            child = view.findViewById(R.id.rv);
            if (child != null) {
                RecyclerView recyclerView = (RecyclerView) child;
                SpringLayout springLayout = (SpringLayout) view;
                // The layout root itself must be a SpringLayout; it fills both the root slot and
                // the footerSpring slot of the binding.
                FragmentMessageSystemBinding binding = new FragmentMessageSystemBinding(springLayout, listContainer, recyclerView, springLayout);
                Intrinsics.checkNotNullExpressionValue(binding, "FragmentMessageSystemBin…g.inflate(layoutInflater)");
                return binding;
            } else {
                String resourceName = view.getResources().getResourceName(R.id.rv);
                // A missing child fails here with its resource name in the message, rather than as
                // a later null dereference.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = view.getResources().getResourceName(R.id.llCommentNull);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
        // Interaction messages are not shown by this fragment; only the non-null check runs.
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onMarkedRead(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Only load-more failures are rolled back, so page never drops below 1; a failed page 1
        // leaves the list as it was.
        if (page > 1) {
            page--;
        }
    }

    public interface UnreadCountListener {

        /**
         * Receives the new unread count after each server response with items, after an empty
         * first page, and after each adapter selection.
         */
        void onUnreadCountChanged(int count);
    }
}
