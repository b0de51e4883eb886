package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

/**
 * Answers of PageCallback: a page of followed comics, the result of an unfollow, or the failure
 * that stopped either.
 */
public interface PageDetailCallback {
    void onPage(Bean<Page> bean);

    /**
     * The string answer of an unfollow; onError covers both requests.
     */
    void onPageText(Bean<String> bean);

    void onError(Throwable e);
}
