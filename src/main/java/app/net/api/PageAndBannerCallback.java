/*
 * Combines page and banner results in one listener: a Page bean, a banner list bean, or a shared
 * error.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface PageAndBannerCallback {
    void onError(Throwable throwable);

    void onPageLoaded(Bean<Page> bean);

    void onBannersLoaded(Bean<List<BannerInfo>> bean);
}
