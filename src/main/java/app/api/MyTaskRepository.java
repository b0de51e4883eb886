/*
 * Implements MyTaskDataSource by forwarding each method to a MyTaskApi proxy that the constructor
 * builds from BaseApplication's Retrofit. Results come back without mapping, caching or
 * scheduling. Method names come from MyTaskDataSource and differ from the endpoint names, so the
 * notes below give the call each one reaches.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.dorbelio.seelm.mvvm.model.bean.SignIn;
import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.dorbelio.seelm.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.bootstrap.BaseApplication;
import app.ui.BaseHost;
import io.reactivex.Observable;

public final class MyTaskRepository extends BaseHost implements MyTaskDataSource {
    public final MyTaskApi api;

    public MyTaskRepository() {
        api = BaseApplication.getRetrofit().create(MyTaskApi.class);
    }

    @Override
    public Observable<Bean<MyInfo>> fetchUserInfo() {
        Observable<Bean<MyInfo>> myInfo = api.getMyInfo();
        return myInfo;
    }

    @Override
    public Observable<Bean<Object>> signIn() {
        // Reaches the no-argument logout call, which posts to logout with an empty body.
        Observable<Bean<Object>> logout = api.logout();
        return logout;
    }

    @Override
    public Observable<Bean<Object>> fetchStatus(String auto_buy) {
        return api.setAutoBuy(auto_buy);
    }

    @Override
    public Observable<Bean<FinishTaskBean>> finishTask(String taskId) {
        return api.finishTask(taskId);
    }

    @Override
    public Observable<Bean<Object>> submitTask(String content, String email) {
        return api.sendFeedback(content, email);
    }

    @Override
    public Observable<Bean<SignIn>> fetchSignInHistory(String isDouble) {
        return api.sign(isDouble);
    }

    @Override
    public Observable<Bean<Task>> fetchTasks() {
        return api.getTaskList();
    }

    @Override
    public Observable<Bean<Integer>> fetchCount(String task_id, String isDouble) {
        return api.addGold(task_id, isDouble);
    }

    @Override
    public Observable<Bean<SignIn>> fetchSignInStatus() {
        return api.getSignDetail();
    }
}
