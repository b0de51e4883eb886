package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.Category;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.HomeRepositoryImpl;
import app.net.api.CategoryApi;
import app.net.api.CategoryCallback;
import app.net.api.PageApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * The category screen's view model: onStart loads the categories (comic/category) and
 * onPageLoaded one page of the comics that pass the filters (comic/category_detail).
 */
public final class ComicViewModel extends BasePresenter<CategoryCallback, CategoryApi> implements PageApi {

    @Override
    public BaseObserver createObserver() {
        return new HomeRepositoryImpl();
    }

    @Override
    public void onStart() {
        request(model.fetchCategories(), new ResultCallback<Bean<List<Category>>>() {
            @Override
            public void onSuccess(Bean<List<Category>> bean) {
                view.onCategories(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void onPageLoaded(int id, int free, int status, int hot, int page, int limit) {
        request(model.fetchFilteredPage(id, free, status, hot, page, limit), new ResultCallback<Bean<Page>>() {
            @Override
            public void onSuccess(Bean<Page> bean) {
                view.onPage(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
