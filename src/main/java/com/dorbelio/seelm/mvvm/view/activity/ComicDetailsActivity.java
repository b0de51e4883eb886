/*
 * Shows one comic's details and lets the user read it, follow it, share it, comment on it and
 * browse related comics. initData asks the details view model for the comic and the comment view
 * model for page one. onComic fills the header and only then requests the chapter list, whose
 * reply in onJsonString sets chapterList and the read button, so reading works only after both
 * replies have arrived. Comments page through commentPage, which onCommentsLoaded uses to choose
 * between replacing and appending rows. EventBus events for follows, comment likes, login and
 * purchases patch the shown state or reload it.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.contract.ComicDetailsModel;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.comment.CommentList;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.dorbelio.seelm.mvvm.viewmodel.ComicDetailsViewModel;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import app.bootstrap.BaseApplication;
import app.client.comic.mvvm.viewmodel.CommentListViewModel;
import app.client.comic.mvvm.viewmodel.FollowViewModel;
import app.client.comic.mvvm.viewmodel.LikeViewModel;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.fragment.ActivityRouter;
import app.fragment.CacheSerializer;
import app.holder.IndexedValue;
import app.imagepick.DialogHelper;
import app.net.api.ComicCallback;
import app.net.api.ComicListCallback;
import app.net.api.CommentListCallback;
import app.net.api.DoneCallback;
import app.net.api.UrlCallback;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import app.reader.widget.ShareInfo;
import app.reader.widget.WeChatShareTarget;
import app.tagview.TagItem;
import app.ui.BaseActivity;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.ComicGridAdapter;
import app.ui.adapter.CommentHolder;
import app.ui.binding.DetailFragmentBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.listener.ComicDetailsCancelListener;
import app.ui.listener.ComicDetailsFollowListener;
import app.ui.listener.ComicDetailsLoginClickListener;

/**
 * A comic's details (extra "id"): its cover, name, tags and description, the chapter to start or
 * continue reading, following it onto the shelf, sharing it to WeChat, its comments with a
 * comment box, and "guess you like".
 */
public final class ComicDetailsActivity extends BaseActivity<DetailFragmentBinding>
        implements ComicCallback, ComicListCallback, CommentListCallback {
    /**
     * Page size sent with every comment request; a reply shorter than this means the last page was
     * reached, and onCommentsLoaded then disables the more button.
     */
    private static final int COMMENT_PAGE_SIZE = 10;

    /**
     * Read from the intent extra in initData. When it is null, no details or comments are
     * requested, but the related list is still loaded.
     */
    public String comicId;
    public DialogHelper loginPopup;
    /**
     * onSuccess follows the comic, onFailure unfollows it.
     */
    public UrlCallback followViewModel;
    public ComicDetailsModel detailsViewModel;
    /**
     * onDone is called once in initData to load the related list that onComics later fills.
     */
    public DoneCallback likeViewModel;
    public CommentListViewModel commentViewModel;
    /**
     * Stays null until onComic gets a successful reply; read, the follow and share clicks, and the
     * follow event all check it first.
     */
    public Comic comic;
    /**
     * Decoded from the chapter-list reply in onJsonString, and handed to the reader through
     * GlobalState.chapterList.
     */
    public List<ChapterList> chapterList;
    public CommentHolder commentAdapter;
    public ComicGridAdapter likeAdapter;
    /**
     * 1-based page of the comments last requested. The more button increments it, while a posted
     * comment or a login event resets it to 1 so the list is replaced rather than extended.
     */
    public int commentPage = 1;
    /**
     * The share target gets this owner rather than a ShareInfo; onComic replaces its shareInfo
     * each time the details are loaded.
     */
    public final ShareInfo.Owner shareOwner = new ShareInfo.Owner();

    @Override
    public DetailFragmentBinding createBinding() {
        return DetailFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        // Pushes the header below the status bar by adding its height as top padding.
        getBinding().headerLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        getBinding().backIcon.setOnClickListener(this);
        getBinding().marqueeButton.setOnClickListener(this);
        getBinding().actionLayout.setOnClickListener(this);
        getBinding().shareLayout.setOnClickListener(this);
        getBinding().replyText.setOnClickListener(this);
        getBinding().moreText.setOnClickListener(this);
        commentAdapter = new CommentHolder(this);
        getBinding().replyList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().replyList.setAdapter(commentAdapter);
        // Nested scrolling is turned off on both lists, so they move with the enclosing page
        // instead of scrolling on their own.
        getBinding().replyList.setNestedScrollingEnabled(false);
        likeAdapter = new ComicGridAdapter(this);
        likeAdapter.itemClickListener = new ComicDetailsItemClickListener();
        // Three related comics per row.
        getBinding().relatedList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().relatedList.setAdapter(likeAdapter);
        getBinding().relatedList.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        comicId = getIntent().getStringExtra("id");
        detailsViewModel = ViewModelLookupKt.getViewModel(this, ComicDetailsViewModel.class);
        likeViewModel = ViewModelLookupKt.getViewModel(this, LikeViewModel.class);
        followViewModel = ViewModelLookupKt.getViewModel(this, FollowViewModel.class);
        commentViewModel = ViewModelLookupKt.getViewModel(this, CommentListViewModel.class);
        if (comicId != null) {
            detailsViewModel.getComicDetails(comicId);
            commentViewModel.loadComments(comicId, commentPage, COMMENT_PAGE_SIZE, 1);
        }
        // Runs whether or not comicId is present, so the related list can fill even when the
        // details cannot.
        likeViewModel.onDone();
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().backIcon) {
            finish();
        } else if (v == getBinding().marqueeButton) {
            read();
        } else if (v == getBinding().actionLayout) {
            // Following needs the loaded comic to know its current state, so clicks before onComic
            // are ignored.
            if (comic == null) {
                return;
            }
            if (GlobalState.userInfo == null) {
                showLoginPopup();
            } else if (comic.isFollow() == 1) {
                showUnfollowDialog();
            } else {
                followViewModel.onSuccess(comicId);
            }
        } else if (v == getBinding().shareLayout) {
            if (comic != null) {
                // The vertical cover is fetched as a bitmap, so the share target gets an image
                // along with the info held in shareOwner.
                Glide.with(this).load(comic.getvThumb()).asBitmap().into(new WeChatShareTarget(shareOwner, 0));
            }
        } else if (v == getBinding().replyText) {
            sendComment();
        } else if (v == getBinding().moreText) {
            // Next page; onCommentsLoaded appends it because commentPage is now above 1.
            commentPage++;
            commentViewModel.loadComments(comicId, commentPage, COMMENT_PAGE_SIZE, 1);
        }
    }

    /**
     * Opens the reader at the chapter last read, or at the first chapter, handing it the chapter
     * list through GlobalState and the comic as JSON.
     */
    public void read() {
        // Needs the comic, which is serialized for the reader, and at least one chapter; otherwise
        // the click does nothing.
        if (comic == null || chapterList == null || chapterList.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("comicId", comicId);
        DtoComicHistory history = readingHistory();
        // A reading history wins. With no history, the first entry of the list is used, e.g. the
        // chapter at index 0 of a freshly loaded list.
        bundle.putString("chapterId", history != null ? history.getChapterId() : chapterList.get(0).getChapter_id());
        bundle.putString("comic", CacheSerializer.toJson(comic));
        // The list travels through shared state instead of the bundle, so it must be set before
        // the reader starts.
        GlobalState.chapterList = chapterList;
        ActivityRouter.start(ComicReadActivityV2.class, bundle);
    }

    /**
     * This comic's reading history, of the current user or of no user, or null.
     */
    public DtoComicHistory readingHistory() {
        try {
            // greenDAO query for rows whose Id is comicId and whose Uid matches either value.
            // unique() returns the single match or null and throws when several rows match; the
            // catch turns that case into null.
            QueryBuilder<DtoComicHistory> builder = DaoSessionHolder.daoSession.getDtoComicHistoryDao().queryBuilder();
            Property uid = DtoComicHistoryDao.Properties.Uid;
            return builder.where(DtoComicHistoryDao.Properties.Id.eq(comicId),
                    builder.or(uid.eq(GlobalState.userId), uid.eq(""))).build().unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void sendComment() {
        // Posting needs a logged-in user, so the login popup shows instead.
        if (GlobalState.userInfo == null) {
            showLoginPopup();
            return;
        }
        String content = getBinding().inputText.getText().toString().trim();
        // Input that is blank or only whitespace is refused with a hint toast, and nothing is
        // sent.
        if (content.isEmpty()) {
            ToastUtil.showMessage(ScrambledStringDecoder.decodeWithSalt(getString(R.string.hint_forum_send), ""));
            return;
        }
        commentViewModel.postComment(comicId, "", content);
        // The box is cleared as soon as the request is made, before onPosted reports the result.
        getBinding().inputText.setText("");
    }

    public void showLoginPopup() {
        // Built once and kept in loginPopup; later calls only show it again.
        if (loginPopup == null) {
            DialogButtonsBinding popup = DialogButtonsBinding.inflate(getLayoutInflater());
            loginPopup = new DialogHelper(this, popup.getRoot(), Gravity.CENTER);
            loginPopup.apply();
            loginPopup.setOnCancelListener(new ComicDetailsCancelListener(this));
            popup.messageText.setText(R.string.detail_login_tips);
            popup.confirmButton.setText(R.string.detail_go_login);
            popup.confirmButton.setOnClickListener(new ComicDetailsLoginClickListener(this));
            popup.cancelButton.setText(ScrambledStringDecoder.decodeWithSalt(getString(R.string.cancel), ""));
            popup.cancelButton.setOnClickListener(v -> loginPopup.dismiss());
        }
        loginPopup.show();
    }

    public void showUnfollowDialog() {
        // Unlike the login popup, a new confirmation dialog is built on every call; its confirm
        // listener is given the dialog as well as the activity.
        DialogButtonsBinding tips = DialogButtonsBinding.inflate(getLayoutInflater());
        DialogHelper dialog = new DialogHelper(this, tips.getRoot(), Gravity.CENTER);
        dialog.apply();
        tips.messageText.setText(R.string.detail_unfollow_tips);
        tips.confirmButton.setText(ScrambledStringDecoder.decodeWithSalt(getString(R.string.confirm_button), ""));
        tips.confirmButton.setOnClickListener(new ComicDetailsFollowListener(this, dialog));
        tips.cancelButton.setText(ScrambledStringDecoder.decodeWithSalt(getString(R.string.cancel), ""));
        tips.cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void showFollow() {
        // Called from onComic and from the follow event, both of which run only once comic is set.
        boolean followed = comic.isFollow() == 1;
        getBinding().collectIcon.setImageResource(followed ? R.drawable.ic_like : R.drawable.ic_wish);
        getBinding().likeText.setText(followed ? getString(R.string.detail_followed)
                : ScrambledStringDecoder.decodeWithSalt(getString(R.string.follow), ""));
    }

    @Override
    public void onComic(Bean<Comic> bean) {
        // Anything but code 200 with data shows the server's message and leaves any previously
        // shown comic in place.
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtil.showMessage(bean.getMsg());
            return;
        }
        comic = bean.getData();
        getBinding().titleText.setText(comic.getTitle());
        getBinding().nameText.setText(comic.getTitle());
        Glide.with(this).load(comic.getvThumb()).into(getBinding().coverImage);
        Glide.with(this).load(comic.gethThumb()).into(getBinding().photoImage);
        List<TagItem> tags = new ArrayList<>();
        if (comic.getCategories() != null) {
            for (String category : comic.getCategories()) {
                tags.add(new TagItem(category, ContextCompat.getColor(this, R.color.textColorSecondary), R.drawable.bg_tag_text));
            }
        }
        getBinding().tagView.setTags(tags);
        getBinding().countText.setText(getString(R.string.detail_heat, comic.getHeat()));
        getBinding().timeText.setText(getString(R.string.detail_update_to, comic.getNowChapter()));
        getBinding().stretchText.setFullText(comic.getDescribe());
        showFollow();
        // The share link is the Retrofit base URL followed by the h5 comic page, with the comic's
        // id as the id query parameter.
        shareOwner.shareInfo = new ShareInfo(this, BaseApplication.getRetrofit().baseUrl() + "h5/comic?id=" + comic.getId(),
                comic.getTitle(), comic.getDescribe());
        // Chapters are requested only now, after comic is set, because onJsonString reads comic's
        // current chapter.
        detailsViewModel.getChapterList(comicId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onJsonString(Bean<String> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            // The payload is an encoded string: it is decoded first, then parsed as JSON into
            // chapter entries using the list type token.
            chapterList = (List<ChapterList>) CacheSerializer.fromJson(ScrambledStringDecoder.decodeScrambled(bean.getData()),
                    new ComicDetailsChapterListType());
            // The update line is rewritten with the chapter count appended after two spaces.
            getBinding().timeText.setText(getString(R.string.detail_update_to, comic.getNowChapter()) + "  "
                    + getString(R.string.detail_chapter_count, chapterList.size()));
            // The button offers to continue at the history's chapter name when a history exists,
            // and to start otherwise.
            DtoComicHistory history = readingHistory();
            getBinding().marqueeButton.setText(history != null
                    ? getString(R.string.detail_read_continue, history.getChapterName())
                    : getString(R.string.detail_read_start));
        }
    }

    @Override
    public void onComics(Bean<List<Comic>> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            // Each reply replaces the whole related list.
            likeAdapter.replaceAll(bean.getData());
        }
    }

    @Override
    public void onCommentsLoaded(Bean<List<CommentList>> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            return;
        }
        // Page 1 replaces the rows, so a reload after posting or logging in does not duplicate
        // them; later pages append.
        if (commentPage == 1) {
            commentAdapter.replaceAll(bean.getData());
        } else {
            commentAdapter.appendAll(bean.getData());
        }
        // With a page size of 10, a reply of 10 rows keeps the button enabled, while 7 rows shows
        // the no-more text and disables it. When the last page holds exactly 10 rows, the next
        // click gets an empty page, which appends nothing and then disables the button.
        getBinding().moreText.setText(bean.getData().size() < COMMENT_PAGE_SIZE
                ? R.string.detail_no_more_comments : R.string.detail_more_comments);
        getBinding().moreText.setEnabled(bean.getData().size() == COMMENT_PAGE_SIZE);
    }

    @Override
    public void onPosted(Bean<Object> bean) {
        if (bean.getCode() == 200) {
            ToastUtil.showShort(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.comment_success), ""));
            // Back to page 1 so the new comment shows up in a fresh first page.
            commentPage = 1;
            commentViewModel.loadComments(comicId, commentPage, COMMENT_PAGE_SIZE, 1);
        } else {
            ToastUtil.showMessage(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onDeleted(Bean<Object> bean) {
    }

    /**
     * 108/109: a comic followed or unfollowed; 126/127: a comment liked or unliked; 103: a user
     * logged in, so the follow and like states are read again; 114: a chapter bought, so the
     * chapter list is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedValue<Object> event) {
        switch (event.index) {
            case 108:
            case 109:
                // Only events whose value equals this comic's id change the button: 108 sets
                // followed, and 109 clears it.
                if (comic != null && comic.getId().equals(event.value)) {
                    comic.setFollow(event.index == 108 ? 1 : 0);
                    showFollow();
                }
                break;
            case 126:
            case 127:
                // Every row whose comment id matches is updated, not only the first.
                for (int i = 0; i < commentAdapter.items.size(); i++) {
                    CommentList item = commentAdapter.items.get(i);
                    if (item.getComment().getId().equals(event.value)) {
                        item.getComment().setLike(event.index == 126 ? 1 : 0);
                        // The count moves by one and is clamped at 0, e.g. an unlike on a count of
                        // 0 leaves 0.
                        item.setLikeCount(Math.max(0, item.getLikeCount() + (event.index == 126 ? 1 : -1)));
                        commentAdapter.notifyItemChanged(i);
                    }
                }
                break;
            case 103:
                if (comicId != null) {
                    // Fetching the details again also re-requests the chapter list through
                    // onComic, and comments restart at page 1 so they are replaced.
                    detailsViewModel.getComicDetails(comicId);
                    commentPage = 1;
                    commentViewModel.loadComments(comicId, commentPage, COMMENT_PAGE_SIZE, 1);
                }
                break;
            case 114:
                if (comicId != null) {
                    detailsViewModel.getChapterList(comicId);
                }
                break;
        }
    }
}
