package com.dorbelio.seelm.mvvm.contract;

import com.melvitix.tools.bean.Bean;

/**
 * The answers of the main view model.
 */
public interface MainCallback {
    /**
     * The three String callbacks share one shape, so only the method tells them apart.
     */
    void onString(Bean<String> data);

    void onFirstString(Bean<String> data);

    void onSecondString(Bean<String> data);

    void onUserInfoLoaded(Bean<Object> data);
}
