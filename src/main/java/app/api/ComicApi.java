package app.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u1d92.u1768.u1a3d;

@SuppressWarnings("ALL")
public interface ComicApi {
    @POST("comic/like")
    u1a3d<Bean<List<Comic>>> getLikedComics();

    @POST("search_recommend")
    u1a3d<Bean<List<BannerInfo>>> getSearchRecommend();

    @FormUrlEncoded
    @POST("comic/detail")
    u1a3d<Bean<Comic>> getComicDetail(@Field("work_id") String id);

    @FormUrlEncoded
    @POST("comic/chapter_buy")
    u1a3d<Bean<Object>> buyChapter(@Field("work_id") String id, @Field("chapter_id")String chapterId);

    @FormUrlEncoded
    @POST("v/comic/chapter_list")
    u1a3d<Bean<java.lang.String>> getChapterList(@Field("work_id") String workId);

    @FormUrlEncoded
    @POST("v/comic/chapter_detail")
    u1a3d<Bean<java.lang.String>> getChapterDetail(@Field("work_id") String workId, @Field("chapter_id")String chapterId);

    @FormUrlEncoded
    @POST("search")
    u1a3d<Bean<Page>> searchComics(@Field("value") String key, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("watch_ad_unlock_chapter")
    u1a3d<Bean<Integer>> unlockChapterWithAd(@Field("chapter_id") String chapterId, @Field("type")int type);
}
