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
import app.ui.adapter.MessageInteractAdapter;
import app.ui.binding.SpringRecyclerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists interact messages page by page. Results arrive through MessageListCallback, and page
 * records the last requested page, which decides whether a response replaces or extends the list.
 */
public final class InteractMessageFragment extends BaseFragment implements MessageListCallback {
    public MessageInteractAdapter adapter;
    public int page;
    public int unreadCount;
    public UnreadCountListener unreadListener;
    public ScrollCallback viewModel;

    public interface UnreadCountListener {
        void onUnreadChanged(int count);
    }

    @Override
    public void initView() {
        // viewModel must be set before loadData or onLoadMore runs, or they throw an
        // uninitialized-property exception.
        this.viewModel = ViewModelLookupKt.getViewModel(this, MessageViewModel.class);
        FragmentActivity activity = getActivity();
        // Needs an attached activity; initView throws if the fragment has none.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        this.adapter = new MessageInteractAdapter(activity);

        SpringRecyclerBinding binding = (SpringRecyclerBinding) getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SpringRecyclerBinding binding2 = (SpringRecyclerBinding) getBinding();
        MessageInteractAdapter adapter = this.adapter;
        if (adapter != null) {
            binding2.recyclerView.setAdapter(adapter);
            // The first request goes out only after the adapter is attached, so the page 1
            // response fills a bound list.
            loadData();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void initData() {
        ((SpringRecyclerBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((SpringRecyclerBinding) getBinding()).springLayout.setLoadMoreEnabled(true);
        ((SpringRecyclerBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request, so the response sees page > 1 and appends.
                // The page size of 30 matches loadData.
                page++;
                ScrollCallback scrollCallback = viewModel;
                if (scrollCallback != null) {
                    scrollCallback.onScroll(page, 30);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        });
        // Relies on initView having run first; otherwise adapter is null and this throws.
        MessageInteractAdapter adapter = this.adapter;
        if (adapter != null) {
            // The adapter reports the new unread count after items change
            adapter.listener = new MessageInteractAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The value the adapter passes is stored as the unread count as it stands and
                    // forwarded to the listener.
                    unreadCount = position;
                    UnreadCountListener unreadCountListener = unreadListener;
                    if (unreadCountListener != null) {
                        Intrinsics.checkNotNull(unreadCountListener);
                        unreadCountListener.onUnreadChanged(unreadCount);
                    }
                }
            };
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Resets to page 1, so the response replaces the list instead of appending (used for the first
     * load and pull-to-refresh).
     */
    public final void loadData() {
        this.page = 1;
        ScrollCallback scrollCallback = this.viewModel;
        if (scrollCallback != null) {
            scrollCallback.onScroll(1, 30);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Any non-200 response is ignored: the list, empty view and unread count stay as they
        // were.
        if (bean.getCode() != 200) {
            return;
        }
        MessageList<InteractMessage> data = bean.getData();
        Collection<?> list = data != null ? data.getList() : null;
        boolean isEmpty = false;
        // Null data, a null list and an empty list are all treated as empty.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        // An empty later page changes nothing, so loading more past the end keeps the current
        // list.
        if (!isEmpty) {
            // Page 1 replaces the whole list; later pages are appended after it.
            if (this.page == 1) {
                MessageList<InteractMessage> data3 = bean.getData();
                if (data3 != null) {
                    List<InteractMessage> list2 = data3.getList();
                    if (list2 != null) {
                        MessageInteractAdapter adapter = this.adapter;
                        if (adapter != null) {
                            adapter.replaceAll(list2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                }
            } else {
                MessageList<InteractMessage> data4 = bean.getData();
                if (data4 != null) {
                    List<InteractMessage> list3 = data4.getList();
                    if (list3 != null) {
                        MessageInteractAdapter adapter2 = this.adapter;
                        if (adapter2 != null) {
                            adapter2.appendAll(list3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                }
            }
            LinearLayout linearLayout = ((SpringRecyclerBinding) getBinding()).linearLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.llCommentNull");
            // 8 is View.GONE and hides the empty placeholder once items exist.
            linearLayout.setVisibility(View.GONE);
            MessageList<InteractMessage> data5 = bean.getData();
            Integer unread = data5 != null ? data5.getUnread() : null;
            // A non-empty response must carry an unread count; a null one throws here.
            Intrinsics.checkNotNull(unread);
            this.unreadCount = unread.intValue();
            UnreadCountListener unreadCountListener = this.unreadListener;
            if (unreadCountListener != null) {
                Intrinsics.checkNotNull(unreadCountListener);
                unreadCountListener.onUnreadChanged(this.unreadCount);
                return;
            }
            return;
        }
        // An empty first page clears the list and shows the empty view
        if (this.page == 1) {
            MessageInteractAdapter adapter3 = this.adapter;
            if (adapter3 != null) {
                adapter3.clear();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            LinearLayout linearLayout2 = ((SpringRecyclerBinding) getBinding()).linearLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "mBinding.llCommentNull");
            // 0 is View.VISIBLE and shows the empty placeholder.
            linearLayout2.setVisibility(View.VISIBLE);
            // An empty first page means nothing is unread, and the listener is told 0.
            this.unreadCount = 0;
            UnreadCountListener unreadCountListener2 = this.unreadListener;
            if (unreadCountListener2 != null) {
                Intrinsics.checkNotNull(unreadCountListener2);
                unreadCountListener2.onUnreadChanged(this.unreadCount);
            }
        }
    }

    @Override
    public void onMarkedRead(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent; the root SpringLayout serves both as the binding root and as
        // springLayout.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_message_interact, null, false);
        int i = R.id.lL;
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.lL);
        if (linearLayout != null) {
            i = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv);
            if (recyclerView != null) {
                SpringRecyclerBinding binding = new SpringRecyclerBinding((SpringLayout) inflate, linearLayout, recyclerView, (SpringLayout) inflate);
                Intrinsics.checkNotNullExpressionValue(binding, "FragmentMessageInteractB…g.inflate(layoutInflater)");
                return binding;
            }
        }
        // i holds the ID of the first view not found, so the exception names it.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
