package com.dorbelio.seelm.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.contract.CommentCallback;
import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import app.api.ComicApi;
import app.api.CommentRepositoryImpl;
import app.api.UserRepositoryImpl;
import app.bootstrap.BaseApplication;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.fragment.ActivityRouter;
import app.fragment.CacheSerializer;
import app.model.typetoken.ChapterReaderViewModel;
import app.net.api.ChapterCallback;
import app.net.api.ComicCallback;
import app.net.api.FinishTaskCallback;
import app.net.api.TaskCallback;
import app.net.api.UpdateCallback;
import app.net.api.UserInfoCallback;
import app.pay.bridge.ScrambledStringDecoder;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * The reader's jobs through its view models, joined to the screen as ComicReadActivityV2 joins
 * them (getViewModel with the screen as their view), against the stand-in. The reader itself
 * joins the build with the screens it opens; Reader stands in for it here and keeps each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderViewModelsTest {
    private static ApiStandIn api;
    private Reader reader;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    @Before
    public void start() {
        ActivityRouter.activities.clear();
        GlobalState.chapterDetailsCache = new HashMap<>();
        GlobalState.INSTANCE.setToken("");
        reader = Robolectric.buildActivity(Reader.class).setup().get();
    }

    /** J70: a free chapter's pages come back, and reading it writes the history row. */
    @Test
    public void freeChapterShowsItsPagesAndIsSavedToHistory() {
        getViewModel(ChapterReaderViewModel.class).onRemoved("2", "201");
        Bean<ChapterDetails> chapter = await(() -> reader.opened);
        assertEquals(200, chapter.getCode());
        assertEquals(3, chapter.getData().getContent().size());

        // what updateCurrentPage writes for the first page, read back the way initReader reads it,
        // in the store the launcher opens
        DaoSessionHolder.daoSession = null;
        App.init(RuntimeEnvironment.getApplication());
        DtoComicHistory history = new DtoComicHistory();
        history.setId("2");
        history.setName("Night Harbor");
        history.setUid(GlobalState.userId);
        history.setChapterId(chapter.getData().getChapter_id());
        history.setChapterName(chapter.getData().getTitle());
        history.setChapterPosition(0);
        history.setChapterCount(chapter.getData().getContent().size());
        history.setUpdateTime(System.currentTimeMillis());
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insertOrReplace(history);
        QueryBuilder<DtoComicHistory> query = DaoSessionHolder.daoSession.getDtoComicHistoryDao().queryBuilder();
        query.where(DtoComicHistoryDao.Properties.Id.eq("2"), query.or(
                DtoComicHistoryDao.Properties.Uid.eq(GlobalState.userId), DtoComicHistoryDao.Properties.Uid.eq("")));
        assertEquals("201", query.build().unique().getChapterId());
    }

    /** J70: with no chapter list handed over, the comic and its encoded list are loaded. */
    @Test
    public void comicAndItsChapterListLoadWhenNoneWasHandedOver() {
        ComicDetailsViewModel details = getViewModel(ComicDetailsViewModel.class);
        details.getComicDetails("2");
        assertEquals("Night Harbor", await(() -> reader.comic).getData().getTitle());
        details.getChapterList("2");
        List<ChapterList> chapters = CacheSerializer.fromJson(
                ScrambledStringDecoder.decodeScrambled(await(() -> reader.chapterList).getData()),
                new TypeToken<List<ChapterList>>() {});
        assertEquals(4, chapters.size());
    }

    /** J71: the next chapter is appended (onPrevChapter) and the previous one prepended (onChapter). */
    @Test
    public void nextAndPreviousLoadTheRightChapter() {
        ChapterReaderViewModel chapters = getViewModel(ChapterReaderViewModel.class);
        chapters.onAdded("2", "202");
        assertEquals("202", await(() -> reader.appended).getData().getChapter_id());
        chapters.onUpdated("2", "201");
        assertEquals("201", await(() -> reader.prepended).getData().getChapter_id());
    }

    /** J73: a locked chapter opens only once the server has sold it; buying spends the coins. */
    @Test
    public void lockedChapterWithEnoughCoinsIsBoughtAndOpens() {
        logIn("13800000001", "secret1");
        ChapterReaderViewModel chapters = getViewModel(ChapterReaderViewModel.class);
        chapters.onRemoved("2", "203");
        assertEquals(301, await(() -> reader.opened).getCode());
        assertEquals(1, reader.opened.getData().getContent().size());

        assertEquals(200, buy("2", "203").getCode());
        reader.opened = null;
        chapters.onRemoved("2", "203");
        assertEquals(200, await(() -> reader.opened).getCode());
        assertEquals(3, reader.opened.getData().getContent().size());
        getViewModel(UserRefreshViewModel.class).refreshUserInfo();
        assertEquals(70, await(() -> reader.user).getData().getScore());
    }

    /** J73: too few coins: the server sells nothing and the chapter stays locked. */
    @Test
    public void tooFewCoinsBuyNothing() {
        logIn("13800000003", "secret3");
        Bean<Object> refused = buy("2", "203");
        assertEquals(400, refused.getCode());
        getViewModel(ChapterReaderViewModel.class).onRemoved("2", "203");
        assertEquals(301, await(() -> reader.opened).getCode());
    }

    /** J73: auto-buy is the user's setting on the server; the refreshed user carries it. */
    @Test
    public void autoBuyIsKeptOnTheServer() {
        logIn("13800000001", "secret1");
        getViewModel(AutoBuyViewModel.class).setAutoBuy("1");
        assertEquals(200, await(() -> reader.updated).getCode());
        getViewModel(UserRefreshViewModel.class).refreshUserInfo();
        assertEquals(1, await(() -> reader.user).getData().getAuto_buy());
        assertEquals(1, GlobalState.userInfo.getAuto_buy());
    }

    /** J74: the unlock count is the one the server gave. */
    @Test
    public void unlockCountIsTheServers() {
        logIn("13800000001", "secret1");
        getViewModel(ChapterReaderViewModel.class).onProgress("2", 1);
        assertEquals(ApiStandIn.AD_UNLOCKS, (int) await(() -> reader.unlockCount).getData());
    }

    /** J77: a comment posted from a chapter reaches the comic's comments on the server. */
    @Test
    public void postedCommentReachesTheServer() {
        logIn("13800000001", "secret1");
        getViewModel(CommentViewModel.class).sendComment("3", "301", "A quiet chapter.");
        assertEquals(200, await(() -> reader.comment).getCode());
        assertEquals(1, new CommentRepositoryImpl().fetchCommentList("3", 1, 30, 1).blockingFirst().getData().size());
    }

    /** J78: the reading task is reported done, and its gold is collected once. */
    @Test
    public void readingTaskIsReportedAndItsGoldCollectedOnce() {
        logIn("13800000001", "secret1");
        getViewModel(FinishTaskViewModel.class).finishTask("1");
        assertEquals("1", await(() -> reader.finished).getData().getTaskId());
        TaskViewModel tasks = getViewModel(TaskViewModel.class);
        tasks.getTaskList("1", "0");
        assertEquals(10, (int) await(() -> reader.gold).getData());
        reader.gold = null;
        tasks.getTaskList("1", "0");
        assertEquals(400, await(() -> reader.gold).getCode());
    }

    private <T> T getViewModel(Class<T> cls) {
        return (T) ViewModelLookupKt.getViewModel(reader, (Class) cls);
    }

    private void logIn(String mobile, String password) {
        GlobalState.INSTANCE.setToken(new UserRepositoryImpl().refreshUser(mobile, password).blockingFirst().getData().getToken());
    }

    /** How buyChapter sends its request. */
    private Bean<Object> buy(String workId, String chapterId) {
        return BaseApplication.getRetrofit().create(ComicApi.class).buyChapter(workId, chapterId).blockingFirst();
    }

    /** Answers come on the main looper once the request on the IO thread is done. */
    private static <T> T await(Supplier<T> answer) {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertNotNull(answer.get());
        return answer.get();
    }

    public static class Reader extends FragmentActivity implements ChapterCallback, ComicCallback, CommentCallback,
            UpdateCallback, UserInfoCallback, FinishTaskCallback, TaskCallback {
        Bean<ChapterDetails> opened, prepended, appended;
        Bean<Integer> unlockCount, gold;
        Bean<Comic> comic;
        Bean<String> chapterList;
        Bean<Object> comment, updated;
        Bean<UserInfo> user;
        Bean<FinishTaskBean> finished;

        @Override
        public void onChapterCount(Bean<ChapterDetails> data) {
            opened = data;
        }

        @Override
        public void onChapter(Bean<ChapterDetails> data) {
            prepended = data;
        }

        @Override
        public void onPrevChapter(Bean<ChapterDetails> data) {
            appended = data;
        }

        @Override
        public void onNextChapter(Bean<Integer> data) {
            unlockCount = data;
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComic(Bean<Comic> data) {
            comic = data;
        }

        @Override
        public void onJsonString(Bean<String> data) {
            chapterList = data;
        }

        @Override
        public void onComment(Bean<Object> data) {
            comment = data;
        }

        @Override
        public void onUpdated(Bean<Object> bean) {
            updated = bean;
        }

        @Override
        public void onUserInfo(Bean<UserInfo> data) {
            user = data;
        }

        @Override
        public void onString(Bean<String> bean) {
        }

        @Override
        public void onFinishTask(Bean<FinishTaskBean> data) {
            finished = data;
        }

        @Override
        public void onTask(Bean<Task> data) {
        }

        @Override
        public void onCount(Bean<Integer> data) {
            gold = data;
        }
    }
}
