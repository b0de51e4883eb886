package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.Category;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * Answers of the category screen's view model: the categories, then pages of one filter.
 */
public interface CategoryCallback {
    /**
     * Both requests share this, so a failure does not say whether the categories or a page failed.
     */
    void onError(Throwable e);

    void onCategories(Bean<List<Category>> bean);

    void onPage(Bean<Page> bean);
}
