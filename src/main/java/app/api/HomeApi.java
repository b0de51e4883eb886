/*
 * Declares the category, recommendation, banner and free-book endpoints as Retrofit POSTs. All but
 * getCategories carry form fields; getCategories has none, so it omits @FormUrlEncoded and posts
 * an empty body.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Category;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

import java.util.List;

public interface HomeApi {

    @POST("comic/category")
    Observable<Bean<List<Category>>> getCategories();

    @POST("home/recommend")
    @FormUrlEncoded
    Observable<Bean<List<Recommend>>> getRecommend(@Field("plat") int plat);

    @POST("home/recommend_list")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getRecommendList(@Field("id") String id, @Field("page") int page, @Field("limit") int limit);

    @POST("free/book")
    @FormUrlEncoded
    Observable<Bean<Page>> getFreeBooks(@Field("page") int page, @Field("limit") int limit);

    /**
     * All six filters are primitive ints, each sent as its decimal text, so every request carries
     * all six fields and none can be left out.
     */
    @POST("comic/category_detail")
    @FormUrlEncoded
    Observable<Bean<Page>> getCategoryDetail(
            @Field("id") int id,
            @Field("free") int free,
            @Field("status") int status,
            @Field("hot") int hot,
            @Field("page") int page,
            @Field("limit") int limit
    );

    @POST("home/banner")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getBanners(@Field("plat") int plat);
}
