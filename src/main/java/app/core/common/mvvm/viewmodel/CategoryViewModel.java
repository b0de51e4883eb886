package app.core.common.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.ObjectCallback4;
import app.net.api.TwoStringListener;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * The feedback screen's view model, despite its name: sends the feedback text and the contact
 * (about/feedback).
 */
public final class CategoryViewModel extends BasePresenter<ObjectCallback4<Object>, MyTaskDataSource> implements TwoStringListener {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void onPair(String content, String email) {
        request(model.submitTask(content, email), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
