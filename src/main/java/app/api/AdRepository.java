/*
 * Implements AdDataSource by building an AdApi proxy once, in the constructor, from the Retrofit
 * that BaseApplication.getRetrofit returns, then forwarding each call to it unchanged.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;
import app.mvvm.model.remote.source.AdDataSource;
import app.bootstrap.BaseApplication;
import app.ui.BaseHost;
import io.reactivex.Observable;

import java.util.List;

public final class AdRepository extends BaseHost implements AdDataSource {
    public final AdApi adApi;

    public AdRepository() {
        adApi = BaseApplication.getRetrofit().create(AdApi.class);
    }

    @Override
    public Observable<Bean<List<AD>>> fetchAds(String id) {
        return adApi.fetchAds(id);
    }
}
