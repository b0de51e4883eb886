package app.mvvm.model.remote.source;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Comic, chapter and search data. The chapter list and a chapter's details come back scrambled;
 * the caller decodes them with ScrambledStringDecoder.decodeScrambled.
 */
public interface ComicChapterDataSource {
    /**
     * The answer is a String bean, not a typed one, because the body stays scrambled until the
     * caller decodes it.
     */
    Observable<Bean<String>> fetchComicString(String workId);

    /**
     * type goes with chapterId unchanged, and the answer is a bare Integer.
     */
    Observable<Bean<Integer>> fetchComicCount(String chapterId, int type);

    Observable<Bean<List<Comic>>> fetchComics();

    Observable<Bean<Page>> fetchComicPage(String value, int page, int limit);

    Observable<Bean<String>> fetchComicText(String workId, String chapterId);

    Observable<Bean<Comic>> fetchComic(String workId);

    Observable<Bean<List<BannerInfo>>> fetchBanners();
}
