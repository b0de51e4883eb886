package app.net.api;

import io.reactivex.Observable;

import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

/**
 * 配置数据仓库接口
 */
public interface ConfigRepository {
    /**
     * 获取应用配置信息
     * @return 配置信息
     */
    Observable<Bean<Config>> fetchConfig();
}
