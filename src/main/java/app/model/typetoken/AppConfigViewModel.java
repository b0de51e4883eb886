package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import app.api.AboutRepository;
import app.common.GlobalState;
import app.fragment.CacheStore;
import app.net.api.ConfigCallback;
import app.net.api.ConfigRepository;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Loads the remote app config (about/config_v3). A config the server answers becomes
 * GlobalState.config and is cached under "config", where LauncherActivity reads it on the next
 * start; then the view gets it. A failed load keeps the previous config.
 */
public final class AppConfigViewModel extends BasePresenter<ConfigCallback, ConfigRepository> {

    @Override
    public BaseObserver createObserver() {
        return new AboutRepository();
    }

    public void loadConfig() {
        request(model.fetchConfig(), new ResultCallback<Bean<Config>>() {
            @Override
            public void onSuccess(Bean<Config> bean) {
                Config config = bean.getData();
                // Only code 200 with data replaces the config. Any other answer leaves the old
                // config and never reaches the view.
                if (bean.getCode() == 200 && config != null) {
                    GlobalState.config = config;
                    // The config is saved before the view is told, so the cache matches what the
                    // view shows.
                    CacheStore.save(getContext(), "config", config);
                    view.onConfig(config);
                }
            }

            // Failures are dropped: the view is not told and the previous config stays.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
