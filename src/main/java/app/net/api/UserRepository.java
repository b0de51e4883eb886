package app.net.api;

import app.net.call.RequestCall;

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
    RequestCall<Bean<MyInfo>> fetchUserInfo();

    /**
     * Takes no arguments, so the request needs no user id here.
     */
    RequestCall<Bean<Object>> signIn();

    RequestCall<Bean<Object>> submit(String value);

    RequestCall<Bean<FinishTaskBean>> fetchStatus(String accountId);

    RequestCall<Bean<Object>> finishTask(String taskId, String os);

    RequestCall<Bean<SignIn>> fetchSignInStatus(String type);

    RequestCall<Bean<SignIn>> submitTask();

    /**
     * Both ids are sent as given; the response is a single count.
     */
    RequestCall<Bean<Integer>> fetchCount(String userId, String commentId);

    /**
     * Loads the task list as one bean.
     */
    RequestCall<Bean<Task>> fetchTasks();
}
