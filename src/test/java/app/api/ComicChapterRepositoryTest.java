/*
 * There are four checks: the chapter list, a free chapter's pages, a paid chapter not yet bought,
 * and the liked comics. Each request goes through the api server set up by TestSupport. For
 * chapter data, the Bean's code tells a full answer (200) from a restricted one (301). The decoded
 * string is parsed into the same bean classes the reader uses.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.TestSupport;
import app.fragment.CacheSerializer;
import app.pay.bridge.ScrambledStringDecoder;

/**
 * Chapters through ComicChapterRepository, read as the reader reads them: the scrambled payload
 * decoded by ScrambledStringDecoder, then parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicChapterRepositoryTest extends TestSupport {
    @Test
    public void chapterListComesBackDecoded() {
        // fetchComicString gives the whole list as one scrambled string in data, so the Bean is
        // typed String rather than a list.
        Bean<String> bean = new ComicChapterRepository().fetchComicString("2").blockingFirst();
        // The anonymous TypeToken subclass keeps the generic List<ChapterList> type at run time,
        // so the parser builds ChapterList elements rather than plain maps.
        List<ChapterList> chapters = CacheSerializer.fromJson(ScrambledStringDecoder.decodeScrambled(bean.getData()),
                new TypeToken<List<ChapterList>>() {});
        assertEquals(4, chapters.size());
        assertEquals("201", chapters.get(0).getChapter_id());
        assertEquals(0, chapters.get(1).getStatus());
        assertEquals(30, chapters.get(3).getPrice());
    }

    @Test
    public void freeChapterComesBackWithAllItsPages() {
        Bean<String> bean = new ComicChapterRepository().fetchComicText("2", "202").blockingFirst();
        ChapterDetails details = CacheSerializer.parseJson(ScrambledStringDecoder.decodeScrambled(bean.getData()),
                ChapterDetails.class);
        assertEquals(200, bean.getCode());
        assertEquals("202", details.getChapter_id());
        assertEquals(3, details.getContent().size());
        // Page URLs are built on the api server's own base address, so the expected value comes
        // from api.url and not from a fixed host.
        assertEquals(api.url("img/page/2/202/1.png"), details.getContent().get(0).getUrl());
    }

    @Test
    public void paidChapterNotBoughtShowsOnlyItsFirstPage() {
        Bean<String> bean = new ComicChapterRepository().fetchComicText("2", "203").blockingFirst();
        ChapterDetails details = CacheSerializer.parseJson(ScrambledStringDecoder.decodeScrambled(bean.getData()),
                ChapterDetails.class);
        // A chapter that is not bought still decodes and parses, but its code is 301 instead of
        // 200 and its content holds a single page.
        assertEquals(301, bean.getCode());
        assertEquals(1, details.getContent().size());
    }

    /** fetchComics reaches comic/like (it called a getRecommendComics that ComicApi lacks). */
    @Test
    public void fetchComicsGivesTheLikedComicsMostReadFirst() {
        // Index 0 must be comic "1", the most read of the liked comics the server holds.
        assertEquals("1", new ComicChapterRepository().fetchComics().blockingFirst().getData().get(0).getId());
    }
}
