/*
 * Reactive contract for user account data: profile info, sign-in actions and status, task lists
 * and task completion, and a count lookup. Every method returns an Observable of a Bean, typed
 * where a model class exists and Object otherwise.
 */
package app.net.api;

import io.reactivex.Observable;

import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.dorbelio.seelm.mvvm.model.bean.SignIn;
import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.dorbelio.seelm.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

/**
 * 用户数据仓库接口
 */
public interface UserRepository {
    /**
     * 获取用户信息
     * @return 用户信息
     */
    Observable<Bean<MyInfo>> fetchUserInfo();

    Observable<Bean<Object>> signIn();

    Observable<Bean<Object>> submit(String value);

    Observable<Bean<FinishTaskBean>> fetchStatus(String accountId);

    Observable<Bean<Object>> finishTask(String taskId, String os);

    Observable<Bean<SignIn>> fetchSignInStatus(String type);

    Observable<Bean<SignIn>> submitTask();

    Observable<Bean<Integer>> fetchCount(String userId, String commentId);

    Observable<Bean<Task>> fetchTasks();
}
