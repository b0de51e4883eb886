package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.Config;

/**
 * Receives the remote app config once it is loaded and cached.
 */
public interface ConfigCallback {
    /**
     * The config is already cached when this runs, so reading the cache here gives the same
     * values.
     */
    void onConfig(Config config);
}
