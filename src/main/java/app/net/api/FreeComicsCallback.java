/*
 * Receives either a loaded Page bean or the error that stopped the load.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface FreeComicsCallback {
    void onPageLoaded(Bean<Page> bean);
    void onError(Throwable throwable);

}
