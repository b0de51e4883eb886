package app.core.common.mvvm.viewmodel;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.FeedbackCallback;
import app.net.api.TwoStringListener;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The feedback screen's view model, despite its name: sends the feedback text and the contact
 * (about/feedback).
 */
public final class CategoryViewModel extends BasePresenter<FeedbackCallback<Object>, MyTaskDataSource> implements TwoStringListener {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    /**
     * Neither the content nor the email is checked here, so empty values go into the request as
     * given. The view gets the answer or the failure.
     */
    @Override
    public void onPair(String content, String email) {
        request(model.submitTask(content, email), view::onSuccess, view::onError);
    }
}
