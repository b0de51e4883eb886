package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * Receives the ads of one ad place, or the failure.
 */
public interface AdCallback {
    void onAds(Bean<List<AD>> bean);

    /**
     * Called in place of onAds when the request fails.
     */
    void onError(Throwable e);
}
