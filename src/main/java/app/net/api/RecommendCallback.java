package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * Receives a home tab's recommend sections and its banners, which load separately.
 */
public interface RecommendCallback {
    void onRecommends(Bean<List<Recommend>> bean);

    /**
     * The two load separately, so this may arrive before or after onRecommends.
     */
    void onBanners(Bean<List<BannerInfo>> bean);

    void onError(Throwable e);
}
