package app.api;

import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u1d92.u1768.u1a3d;

@SuppressWarnings("ALL")
public interface ShelfApi {
    @FormUrlEncoded
    @POST("comic/my_comic")
    u1a3d<Bean<Page>> getMyComics(@Field("page") int page, @Field("limit")int limit);

    @FormUrlEncoded
    @POST("comic/follow")
    u1a3d<Bean<String>> followComic(@Field("work_id")String workId);

    @FormUrlEncoded
    @POST("comic/batch_unfollow")
    u1a3d<Bean<String>> batchUnfollow(@Field("word_ids")String ids);

    @FormUrlEncoded
    @POST("comic/unfollow")
    u1a3d<Bean<String>> unfollowComic(@Field("work_id")String id);
}
