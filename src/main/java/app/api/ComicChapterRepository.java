/*
 * Implements ComicChapterDataSource as a pass-through. The constructor builds a ComicApi proxy
 * from BaseApplication's Retrofit, and each fetch method returns that proxy's Observable with no
 * mapping, caching or scheduling. Subscribers therefore pick their own threads and receive the
 * server's Bean exactly as it was parsed.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;
import app.mvvm.model.remote.source.ComicChapterDataSource;
import app.bootstrap.BaseApplication;
import app.ui.BaseHost;
import io.reactivex.Observable;

import java.util.List;

public final class ComicChapterRepository extends BaseHost implements ComicChapterDataSource {
    public final ComicApi api;

    public ComicChapterRepository() {
        ComicApi create = BaseApplication.getRetrofit().create(ComicApi.class);
        this.api = create;
    }

    @Override
    public Observable<Bean<String>> fetchComicString(String work_id) {
        Observable<Bean<String>> chapterList = api.getChapterList(work_id);
        return chapterList;
    }

    @Override
    public Observable<Bean<Integer>> fetchComicCount(String chapter_id, int count) {
        // The interface calls this a count fetch, but it forwards chapter_id and count to
        // unlockChapterWithAd and passes back that call's Integer result untouched.
        Observable<Bean<Integer>> bothUnlockChapter = api.unlockChapterWithAd(chapter_id, count);
        return bothUnlockChapter;
    }

    @Override
    public Observable<Bean<List<Comic>>> fetchComics() {
        Observable<Bean<List<Comic>>> recomment = api.getLikedComics();
        return recomment;
    }

    @Override
    public Observable<Bean<Page>> fetchComicPage(String value, int page, int limit) {
        // value is handed to searchComics as its first argument; page and limit pass through as
        // given, so any paging bounds are applied by ComicApi or the server, not here.
        Observable<Bean<Page>> searchComics = api.searchComics(value, page, limit);
        return searchComics;
    }

    @Override
    public Observable<Bean<String>> fetchComicText(String work_id, String chapter_id) {
        Observable<Bean<String>> chapterDetail = api.getChapterDetail(work_id, chapter_id);
        return chapterDetail;
    }

    @Override
    public Observable<Bean<Comic>> fetchComic(String work_id) {
        Observable<Bean<Comic>> comicDetail = api.getComicDetail(work_id);
        return comicDetail;
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchBanners() {
        // The banner list comes from getSearchRecommend, so callers of fetchBanners receive
        // whatever that endpoint returns.
        Observable<Bean<List<BannerInfo>>> searchRecommend = api.getSearchRecommend();
        return searchRecommend;
    }
}
