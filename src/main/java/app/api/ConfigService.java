package app.api;

import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import u1d92.u1768.u1a3d;

/**
 * Retrofit interface for app configuration; the path is relative to the client's base URL.
 */
public interface ConfigService {
    @u1700.u1c4e.u1d92_2("about/config_v3")
    u1a3d<Bean<Config>> getConfig();
}
