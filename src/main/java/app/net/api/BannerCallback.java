/*
 * Receives the outcome of a banner load: the wrapped banner list or an error.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerCallback {
    void onError(Throwable e);
    void onBannersLoaded(Bean<List<BannerInfo>> bean);

}
