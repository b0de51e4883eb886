/*
 * Serves the app configuration as an RxJava Observable by delegating to a Retrofit-generated
 * ConfigService proxy, built once in the constructor from the shared Retrofit instance.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import app.bootstrap.BaseApplication;
import app.net.api.ConfigRepository;
import app.ui.BaseHost;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class AboutRepository extends BaseHost implements ConfigRepository {
  public final ConfigService api;

  public AboutRepository() {
    Object created = BaseApplication.getRetrofit().create(ConfigService.class);
    // The Kotlin null check throws at once if create returns null, so a broken setup fails when
    // the repository is built rather than at the first fetch.
    Intrinsics.checkNotNullExpressionValue(created, "BaseApplication.getRetro…ApiUrl.About::class.java)");
    this.api = (ConfigService) created;
  }
  
  @Override
  public Observable<Bean<Config>> fetchConfig() {
    return this.api.getConfig();
  }
  
}
