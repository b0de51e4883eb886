package common.app.main.module.contract;

import com.melvitix.tools.bean.Bean;

/**
 * The answers of the profile screen: the saved profile (onFirst), the saved avatar (onSecond), or
 * the failure.
 */
public interface ObjectCallback {
    void onFirst(Bean<Object> bean);

    void onSecond(Bean<Object> bean);

    /**
     * Failed requests of the screen come here instead of onFirst or onSecond.
     */
    void onError(Throwable e);
}
