/*
 * Reactive contract for a page of results chosen by type and limit, and for three string lookups
 * that each take one parameter string.
 */
package app.net.api;

import io.reactivex.Observable;

import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface ComicRepository {
    Observable<Bean<Page>> fetchPages(int type, int limit);

    Observable<Bean<String>> fetchImageToken(String param);

    Observable<Bean<String>> fetchCode(String param);

    Observable<Bean<String>> fetchUrl(String param);
}
