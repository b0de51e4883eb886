/*
 * Shows one comment with its comic card, lists the comment's replies page by page, and posts new
 * replies. Requests go out through CommentDetailsViewModel, and results come back through the
 * CommentCallback methods. onCommentDetails builds the header and onReplies fills the shared
 * replies list, PAGE_SIZE at a time, and both finish in showItems, which rebuilds the adapter's
 * whole item list. onLoadMore, onReplies and onError share page and loadingMore, so a failed page
 * request can be undone. replyTarget decides whether a sent reply answers the comment or one
 * reply, and a successful post clears it.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.comment.CommentDetails;
import com.dorbelio.seelm.mvvm.model.bean.comment.Reply;
import com.dorbelio.seelm.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.client.comic.mvvm.viewmodel.CommentDetailsViewModel;
import app.comic.comment.detail.view.CommentDetailsHolder;
import app.comic.comment.detail.view.CommentReplyHolder;
import app.comic.comment.detail.view.CommentReplyItem;
import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.holder.IndexedValue;
import app.net.api.CommentCallback;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import app.ui.BaseActivity;
import app.ui.ItemBinder;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.EmptyStateAdapter;
import app.ui.binding.ActivityComicCommentDetailsBinding;
import app.ui.binding.ItemComicCommentDetailsReplyBinding;

/**
 * One comment (extra "commentId") with the comic it was made on, then its replies, the one in
 * extra "replyId" first; pulling up loads more. The box at the bottom replies to the comment, or
 * to the reply last tapped.
 */
public final class ComicCommentDetailsActivity extends BaseActivity<ActivityComicCommentDetailsBinding>
        implements CommentCallback, CommentDetailsHolder.VibrationListener, CommentReplyHolder.OnReplyClickListener,
        SpringLayout.OnRefreshLoadMoreListener {
    /**
     * The number of replies asked for in each request, sent with each page number.
     */
    private static final int PAGE_SIZE = 20;

    public String commentId;
    public String replyId;
    public CommentDetailsViewModel viewModel;
    public EmptyStateAdapter adapter;
    public CommentDetailsHolder header;
    public final List<Reply> replies = new ArrayList<>();
    /**
     * The reply being answered, or null when the box answers the comment.
     */
    public Reply replyTarget;
    /**
     * The number of the last page requested, starting at 1. onLoadMore raises it before sending
     * the request.
     */
    public int page = 1;
    /**
     * Set by onLoadMore and cleared by the next reply result or error, so only a failed load-more
     * moves page back.
     */
    private boolean loadingMore;

    @Override
    public ActivityComicCommentDetailsBinding createBinding() {
        return ActivityComicCommentDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        getBinding().root.setPadding(0, getStatusBarHeight(), 0, 0);
        getBinding().ivBack.setOnClickListener(this);
        getBinding().tvSend.setOnClickListener(this);
        adapter = new EmptyStateAdapter(this);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rv.setAdapter(adapter);
        getBinding().springLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The extras are read before onRefresh so the first requests carry them. getStringExtra
        // gives null when an extra is absent.
        commentId = getIntent().getStringExtra("commentId");
        replyId = getIntent().getStringExtra("replyId");
        viewModel = ViewModelLookupKt.getViewModel(this, CommentDetailsViewModel.class);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the header and starts again at page 1, so onReplies replaces the list
        // instead of appending to it.
        page = 1;
        viewModel.loadDetails(commentId);
        viewModel.loadReplies(commentId, replyId, page, PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        // For example, with page 2 loaded this asks for page 3. If that fails, onReplies or
        // onError sets page back to 2, so the next pull asks for page 3 again.
        page++;
        loadingMore = true;
        viewModel.loadReplies(commentId, replyId, page, PAGE_SIZE);
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().ivBack) {
            finish();
        } else if (v == getBinding().tvSend) {
            sendReply();
        }
    }

    public void sendReply() {
        // Without a user the login screen opens, and the typed text stays in the box.
        if (!isVibrationEnabled()) {
            return;
        }
        String content = getBinding().etReply.getText().toString().trim();
        // The text is trimmed first, so whitespace alone counts as empty and only shows the hint
        // toast.
        if (content.isEmpty()) {
            ToastUtil.showMessage(ScrambledStringDecoder.decodeWithSalt(getString(R.string.hint_forum_send), ""));
            return;
        }
        // A null parent id posts to the comment itself, and otherwise to the reply last tapped.
        // The box is cleared and the keyboard hidden right away, before onPosted reports the
        // result.
        viewModel.postReply(commentId, replyTarget != null ? replyTarget.getId() : null, content);
        getBinding().etReply.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getBinding().etReply.getWindowToken(), 0);
    }

    /**
     * Likes and replies need a user: without one the login screen opens and the tap does nothing
     * else.
     */
    @Override
    public boolean isVibrationEnabled() {
        if (GlobalState.userInfo == null) {
            ActivityRouter.open(LoginSmsActivity.class);
            return false;
        }
        return true;
    }

    /**
     * A tap on a reply's text answers that reply.
     */
    @Override
    public void onReplyClick(View view, ItemComicCommentDetailsReplyBinding binding, Reply reply, int position) {
        // Kept until a successful post clears it. Tapping another reply replaces it.
        replyTarget = reply;
        getBinding().etReply.setHint(getString(R.string.comment_reply_to, reply.getFromName()));
        getBinding().etReply.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(getBinding().etReply, 0);
    }

    /**
     * The list: the comment first, then its replies, or the "no replies" row.
     */
    public void showItems() {
        List<ItemBinder<?, ?>> items = new ArrayList<>();
        // The header is null until onCommentDetails succeeds, so replies that arrive first are
        // shown without it, and it joins on the next rebuild.
        if (header != null) {
            items.add(header);
        }
        for (Reply reply : replies) {
            // Every rebuild makes a new holder for each reply and wires it to this activity for
            // the login check and for reply taps.
            CommentReplyHolder item = new CommentReplyHolder(reply, R.layout.item_comic_comment_details_reply);
            item.setSettings(this);
            item.setReplyClickListener(this);
            items.add(item);
        }
        if (replies.isEmpty()) {
            // The placeholder row appears only while no reply is loaded.
            items.add(new CommentReplyItem(null, 0, 2));
        }
        adapter.setItems(items);
    }

    @Override
    public void onCommentDetails(Bean<CommentDetails> result) {
        // The header is replaced only on code 200 with data. Otherwise the server's message is
        // shown and any existing header stays.
        if (result.getCode() == 200 && result.getData() != null) {
            header = new CommentDetailsHolder(result.getData());
            header.setVibrationListener(this);
            showItems();
        } else {
            ToastUtil.showMessage(result.getMsg());
        }
    }

    @Override
    public void onReplies(Bean<ReplyList> result) {
        // Ends the pull animation whatever the result is.
        getBinding().springLayout.springBack();
        // Read before being cleared, because the failure branch below needs to know whether this
        // was a load-more.
        boolean wasLoadingMore = loadingMore;
        loadingMore = false;
        if (result.getCode() == 200 && result.getData() != null && result.getData().getList() != null) {
            // Page 1 replaces the list, as after a refresh or a post. Later pages append, so 20
            // replies followed by 20 more gives 40.
            if (page == 1) {
                replies.clear();
            }
            replies.addAll(result.getData().getList());
            showItems();
        } else if (wasLoadingMore && page > 1) {
            // Undoes the increment from onLoadMore. A failed page-1 load leaves both page and the
            // shown list as they were.
            page--;
        }
    }

    @Override
    public void onPosted(Bean<Object> result) {
        if (result.getCode() == 200) {
            ToastUtil.showShort(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.comment_success), ""));
            // Success sets the box back to answering the comment and reloads page 1, so the new
            // reply shows up in the replaced list. replyId is passed again, which keeps the
            // anchored reply first.
            replyTarget = null;
            getBinding().etReply.setHint(R.string.detail_comment_hint);
            page = 1;
            viewModel.loadReplies(commentId, replyId, page, PAGE_SIZE);
        } else {
            ToastUtil.showMessage(result.getMsg());
        }
    }

    @Override
    public void onSuccess(Bean<Object> result) {
    }

    @Override
    public void onError(Throwable throwable) {
        getBinding().springLayout.springBack();
        // The same rollback as in onReplies, for a failed request. A failed refresh keeps page at
        // 1 and leaves the shown list alone.
        if (loadingMore && page > 1) {
            loadingMore = false;
            page--;
        }
    }

    @Override
    public void onDeleted(Bean<Object> result) {
    }

    /**
     * 108/109: the comic of the card was followed or unfollowed, here or elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedValue<Object> event) {
        // Acts only when the event's value equals the header book's id. When the header exists it
        // is at adapter position 0, so only that row is redrawn.
        if ((event.index == 108 || event.index == 109) && header != null && header.data != null
                && header.data.getBook() != null && header.data.getBook().getId().equals(event.value)) {
            // Writes straight into the CommentDetails the header holds, so later rebuilds in
            // showItems keep the new state.
            header.data.getBook().setLike(event.index == 108 ? 1 : 0);
            adapter.notifyItemChanged(0);
        }
    }
}
