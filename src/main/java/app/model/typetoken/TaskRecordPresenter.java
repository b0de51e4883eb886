package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.melvitix.tools.bean.Bean;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.FinishTaskCallback;
import app.net.api.NameCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Reports the task named by onName as finished (task/finishTask); the task's progress goes to the
 * view's onFinishTask.
 */
public final class TaskRecordPresenter extends BasePresenter<FinishTaskCallback, MyTaskDataSource> implements NameCallback {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void onName(String taskId) {
        request(model.finishTask(taskId), new ResultCallback<Bean<FinishTaskBean>>() {
            @Override
            public void onSuccess(Bean<FinishTaskBean> bean) {
                view.onFinishTask(bean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
