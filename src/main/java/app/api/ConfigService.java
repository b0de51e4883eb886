/*
 * Declares one Retrofit endpoint that POSTs to about/config_v3 and emits the Config result.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public interface ConfigService {
    @retrofit2.http.POST("about/config_v3")
    Observable<Bean<Config>> getConfig();
}
