package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.FinishTaskModel;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.FinishTaskCallback;
import app.net.api.NameCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Reports a task as done (task/finishTask) and hands its progress to the view's onFinishTask.
 * The reader calls it as FinishTaskModel, the welfare tab as NameCallback.
 */
public final class FinishTaskViewModel extends BasePresenter<FinishTaskCallback, MyTaskDataSource> implements FinishTaskModel, NameCallback {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void onName(String taskId) {
        // Both entry points send the same request, so either caller ends in onFinishTask.
        finishTask(taskId);
    }

    @Override
    public void finishTask(String taskId) {
        // A failed request is ignored; onFinishTask runs only on success.
        request(model.finishTask(taskId), view::onFinishTask, e -> { });
    }
}
