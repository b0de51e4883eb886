package app.api;

import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.dorbelio.seelm.mvvm.model.bean.SignIn;
import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.dorbelio.seelm.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u1d92.u1768.u1a3d;

/**
 * Task, sign-in, feedback and account-home endpoints, all POST.
 */
public interface MyTaskApi {

    @POST("my/home")
    u1a3d<Bean<MyInfo>> getMyInfo();

    @POST("logout")
    u1a3d<Bean<Object>> logout();

    /**
     * autoBuy goes as a string, not a boolean; callers pass the server's expected text.
     */
    @POST("my/auto_buy")
    @FormUrlEncoded
    u1a3d<Bean<Object>> setAutoBuy(@Field("autoBuy") String autoBuy);

    @POST("task/finishTask")
    @FormUrlEncoded
    u1a3d<Bean<FinishTaskBean>> finishTask(@Field("taskId") String taskId);

    @POST("about/feedback")
    @FormUrlEncoded
    u1a3d<Bean<Object>> sendFeedback(@Field("content") String content, @Field("email") String email);

    @POST("my/sign")
    @FormUrlEncoded
    u1a3d<Bean<SignIn>> sign(@Field("welfare") String welfare);

    @POST("task/list")
    u1a3d<Bean<Task>> getTaskList();

    /**
     * welfare is sent as text next to taskId; the server's gold amount comes back as an Integer.
     */
    @POST("task/addGold")
    @FormUrlEncoded
    u1a3d<Bean<Integer>> addGold(@Field("taskId") String taskId, @Field("welfare") String welfare);

    @POST("my/sign_detail")
    u1a3d<Bean<SignIn>> getSignDetail();
}
