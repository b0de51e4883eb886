package app.model.typetoken;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.RetryCallback;
import app.net.api.TaskCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The welfare task lists: onRetry loads them (task/list) for the view's onTask, and onResult
 * claims a finished task's gold (task/addGold, the second argument going as the welfare field) for
 * its onCount. TaskCallback has no failure method, so failures are dropped.
 */
public final class TaskPresenter extends BasePresenter<TaskCallback, MyTaskDataSource> implements RetryCallback {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void onRetry() {
        // A failed load calls neither onTask nor anything else, so the view keeps what it showed.
        request(model.fetchTasks(), view::onTask, e -> { });
    }

    @Override
    public void onResult(String taskId, String isDouble) {
        // isDouble goes on as the welfare value. A failed claim never reaches onCount, so the view
        // sees no gold change.
        request(model.fetchCount(taskId, isDouble), view::onCount, e -> { });
    }
}
