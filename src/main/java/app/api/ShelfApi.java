/*
 * Declares Retrofit form POST endpoints for the user's shelf: paging saved comics, following one,
 * unfollowing one and unfollowing several at once.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

@SuppressWarnings("ALL")
public interface ShelfApi {
    @FormUrlEncoded
    @POST("comic/my_comic")
    Observable<Bean<Page>> getMyComics(@Field("page") int page, @Field("limit")int limit);

    @FormUrlEncoded
    @POST("comic/follow")
    Observable<Bean<String>> followComic(@Field("work_id")String workId);

    /**
     * The key here is word_ids and all ids travel as one string value rather than as repeated
     * fields.
     */
    @FormUrlEncoded
    @POST("comic/batch_unfollow")
    Observable<Bean<String>> batchUnfollow(@Field("word_ids")String ids);

    @FormUrlEncoded
    @POST("comic/unfollow")
    Observable<Bean<String>> unfollowComic(@Field("work_id")String id);
}
