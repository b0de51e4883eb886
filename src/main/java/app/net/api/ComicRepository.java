package app.net.api;

import app.net.call.RequestCall;

import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

/**
 * Comic data requests; each returns a call the caller must start.
 */
public interface ComicRepository {
    /**
     * Loads one page of results of the given type, at most limit items.
     */
    RequestCall<Bean<Page>> fetchPages(int type, int limit);

    RequestCall<Bean<String>> fetchImageToken(String param);

    RequestCall<Bean<String>> fetchCode(String param);

    RequestCall<Bean<String>> fetchUrl(String param);
}
