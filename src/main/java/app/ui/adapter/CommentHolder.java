/*
 * Binds one CommentList per row into a ChapterBinding: the author, VIP badge, formatted time,
 * source chapter, text and like state of the comment, plus a nested list of its replies. Like taps
 * go to a CommentLikeListener that gets this adapter, whose repository holds the comment service
 * and whose getLikeView gives the current user. Taps on the reply count or on the row go to
 * CommentDetailsClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.model.bean.comment.Comment;
import com.dorbelio.seelm.mvvm.model.bean.comment.CommentList;

import java.util.ArrayList;

import app.api.CommentRepositoryImpl;
import app.common.GlobalState;
import app.fragment.TimeFormatter;
import app.net.api.CommentRepository;
import app.ui.BaseAdapter;
import app.ui.binding.ChapterBinding;
import unnamed.CommentDetailsClickListener;

/**
 * The comment list of a comic's details screen. A comment shows its author, time, text and like
 * button (CommentLikeListener), and its first replies; a tap on it or on its reply count opens its
 * details.
 */
public final class CommentHolder extends BaseAdapter<ChapterBinding, CommentList> {
    /**
     * The application context, which outlives the activity context held in the base adapter's
     * context field.
     */
    public final Context appContext;
    public final Repository repository = new Repository();

    public CommentHolder(Context context) {
        super(context, null, 2);
        this.appContext = context.getApplicationContext();
    }

    /**
     * The logged-in user; a like without one opens the login screen instead.
     */
    public final UserInfo getLikeView() {
        return GlobalState.userInfo;
    }

    @Override
    public ChapterBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ChapterBinding.bind(inflater.inflate(R.layout.chapter, parent, attachToParent));
    }

    @Override
    public ChapterBinding bindView(View rootView) {
        return ChapterBinding.bind(rootView);
    }

    @Override
    public void bindItem(ChapterBinding binding, CommentList item, int position) {
        Comment comment = item.getComment();
        Glide.with(context).load(comment.getUserAvatar()).placeholder(R.mipmap.ic_portrait_default).into(binding.avatarImage);
        // dateText carries the author's name, and nameText, further down, carries the formatted
        // comment time.
        binding.dateText.setText(comment.getUserName());
        // Level 5 shows the super VIP badge, any other level above 1 the VIP badge.
        binding.coverImage.setVisibility(comment.getLevel() > 1 ? View.VISIBLE : View.GONE);
        binding.coverImage.setImageResource(comment.getLevel() == 5 ? R.drawable.ic_super_vip : R.drawable.ic_vip);
        binding.nameText.setText(TimeFormatter.INSTANCE.format(comment.getCommentTime()));
        // An empty chapter id leaves the source line blank; otherwise the chapter title is filled
        // into the template string.
        binding.authorText.setText(comment.getChapterId().isEmpty() ? ""
                : context.getString(R.string.comment_from_chapter, comment.getChapterTitle()));
        binding.titleText.setFullText(comment.getContent());
        binding.iconImage.setImageResource(comment.isLike() == 1 ? R.mipmap.ic_like_checked : R.mipmap.ic_like_normal);
        // The count comes from the list entry, while the like state above comes from the comment.
        binding.countText.setText(String.valueOf(item.getLikeCount()));
        binding.actionContainer.setOnClickListener(new CommentLikeListener(comment, this, binding));

        // A fresh reply adapter is built on every bind, so a recycled row never keeps another
        // comment's replies. Null replies become an empty list.
        CommentReplyAdapter replies = new CommentReplyAdapter(context);
        binding.itemList.setLayoutManager(new LinearLayoutManager(context));
        binding.itemList.setAdapter(replies);
        replies.replaceAll(item.getReplies() != null ? item.getReplies() : new ArrayList<>());
        // Visibility follows replyCount, not the size of the replies list, so a count of 0 hides
        // the list even if replies came back.
        binding.itemList.setVisibility(item.getReplyCount() > 0 ? View.VISIBLE : View.GONE);
        binding.summaryText.setText(context.getString(R.string.comment_reply_count, item.getReplyCount()));
        // The two details listeners differ only in their first argument: 1 for the reply count and
        // 0 for the whole row.
        binding.summaryText.setOnClickListener(new CommentDetailsClickListener(1, comment));
        binding.rootLayout.setOnClickListener(new CommentDetailsClickListener(0, comment));
    }

    /**
     * Where CommentLikeListener sends a like: comment/star_comment.
     */
    public static final class Repository {
        public final CommentRepository service = new CommentRepositoryImpl();
    }
}
