/*
 * Declares Retrofit POST endpoints for reading, searching, buying and ad-unlocking comics; every
 * call returns an RxJava Observable of a Bean wrapper, and methods with arguments send them as
 * form fields.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

@SuppressWarnings("ALL")
public interface ComicApi {
    @POST("comic/like")
    Observable<Bean<List<Comic>>> getLikedComics();

    @POST("search_recommend")
    Observable<Bean<List<BannerInfo>>> getSearchRecommend();

    @FormUrlEncoded
    @POST("comic/detail")
    Observable<Bean<Comic>> getComicDetail(@Field("work_id") String id);

    @FormUrlEncoded
    @POST("comic/chapter_buy")
    Observable<Bean<Object>> buyChapter(@Field("work_id") String id, @Field("chapter_id")String chapterId);

    /**
     * Both endpoints under the v/ path deliver their payload as a raw String inside the Bean, so
     * callers parse it themselves.
     */
    @FormUrlEncoded
    @POST("v/comic/chapter_list")
    Observable<Bean<java.lang.String>> getChapterList(@Field("work_id") String workId);

    @FormUrlEncoded
    @POST("v/comic/chapter_detail")
    Observable<Bean<java.lang.String>> getChapterDetail(@Field("work_id") String workId, @Field("chapter_id")String chapterId);

    /**
     * Paging is by page number and limit, both sent as form fields next to the search value.
     */
    @FormUrlEncoded
    @POST("search")
    Observable<Bean<Page>> searchComics(@Field("value") String key, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("watch_ad_unlock_chapter")
    Observable<Bean<Integer>> unlockChapterWithAd(@Field("chapter_id") String chapterId, @Field("type")int type);
}
