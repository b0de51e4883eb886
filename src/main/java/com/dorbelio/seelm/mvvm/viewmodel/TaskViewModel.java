package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.TaskModel;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.TaskCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Collects a finished task's gold (task/addGold) and hands the amount to the view's onCount.
 */
public final class TaskViewModel extends BasePresenter<TaskCallback, MyTaskDataSource> implements TaskModel {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void getTaskList(String taskId, String welfare) {
        // One request per task; the result goes to onCount, and a failure calls nothing on the
        // view.
        request(model.fetchCount(taskId, welfare), view::onCount, e -> { });
    }
}
