package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * Receives a list of comics, such as the "guess you like" list, or the failure that stopped it.
 */
public interface ComicListCallback {
    void onComics(Bean<List<Comic>> bean);

    /**
     * Called in place of onComics when the request fails.
     */
    void onError(Throwable e);
}
