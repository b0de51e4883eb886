package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Category;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Home feed, category and free-book data.
 */
public interface CategoryApi {
    /**
     * A page of the feed with no filter; page and limit work as in fetchFilteredPage.
     */
    Observable<Bean<Page>> fetchPage(int page, int limit);

    /**
     * Home banners of one platform tab (plat).
     */
    Observable<Bean<List<BannerInfo>>> fetchTypedBanners(int plat);

    /**
     * The comics of one recommend section, page by page.
     */
    Observable<Bean<List<BannerInfo>>> fetchBanners(String id, int page, int limit);

    Observable<Bean<List<Category>>> fetchCategories();

    /**
     * plat is the same platform number fetchTypedBanners takes; the Recommend tab uses 1.
     */
    Observable<Bean<List<Recommend>>> fetchRecommends(int plat);

    /**
     * The four filters come before page and limit, in the order PageApi.onPageLoaded passes them.
     */
    Observable<Bean<Page>> fetchFilteredPage(int id, int free, int status, int hot, int page, int limit);
}
