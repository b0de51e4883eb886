/*
 * Backs the CategoryApi contract with a Retrofit-generated HomeApi proxy built from
 * BaseApplication.getRetrofit() at construction. Each method forwards its arguments to one proxy
 * call and returns that Observable untouched, so requests start only on subscription.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Category;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.bootstrap.BaseApplication;
import app.net.api.CategoryApi;
import app.ui.BaseHost;
import io.reactivex.Observable;

public final class HomeRepositoryImpl extends BaseHost implements CategoryApi {
    public final HomeApi service=BaseApplication.getRetrofit().create(HomeApi.class);
    @Override
    public Observable<Bean<Page>> fetchPage( int page, int books) {
        return service.getFreeBooks(page,books);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchTypedBanners(int type) {
        return service.getBanners(type);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchBanners(String id, int page, int pageSize) {
        // Banner data here comes from getRecommendList, with id, page and pageSize passed in the
        // same order.
        return service.getRecommendList(id,page,pageSize);
    }

    @Override
    public Observable<Bean<List<Category>>> fetchCategories() {
        return service.getCategories();
    }

    @Override
    public Observable<Bean<List<Recommend>>> fetchRecommends(int type) {
        return service.getRecommend(type);
    }

    @Override
    public Observable<Bean<Page>> fetchFilteredPage(int type, int sort, int num, int dilivery, int page, int pageSize) {
        // All six filter and paging values pass through by position in their declared order, so a
        // change to either signature must keep them aligned.
        return service.getCategoryDetail(type, sort, num, dilivery, page, pageSize);
    }

}
