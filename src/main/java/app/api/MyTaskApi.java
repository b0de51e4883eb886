/*
 * Declares endpoints under my/, task/ and about/ plus a top-level logout, each a Retrofit POST
 * returning an Observable of Bean. The four methods without parameters omit @FormUrlEncoded,
 * because Retrofit requires a form-encoded method to have at least one field.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.dorbelio.seelm.mvvm.model.bean.SignIn;
import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.dorbelio.seelm.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface MyTaskApi {

    @POST("my/home")
    Observable<Bean<MyInfo>> getMyInfo();

    /**
     * Posts to logout with no body, unlike AccountApi.logout, which posts to my/logout with a
     * reason field.
     */
    @POST("logout")
    Observable<Bean<Object>> logout();

    @POST("my/auto_buy")
    @FormUrlEncoded
    Observable<Bean<Object>> setAutoBuy(@Field("autoBuy") String autoBuy);

    @POST("task/finishTask")
    @FormUrlEncoded
    Observable<Bean<FinishTaskBean>> finishTask(@Field("taskId") String taskId);

    @POST("about/feedback")
    @FormUrlEncoded
    Observable<Bean<Object>> sendFeedback(@Field("content") String content, @Field("email") String email);

    @POST("my/sign")
    @FormUrlEncoded
    Observable<Bean<SignIn>> sign(@Field("welfare") String welfare);

    @POST("task/list")
    Observable<Bean<Task>> getTaskList();

    @POST("task/addGold")
    @FormUrlEncoded
    Observable<Bean<Integer>> addGold(@Field("taskId") String taskId, @Field("welfare") String welfare);

    @POST("my/sign_detail")
    Observable<Bean<SignIn>> getSignDetail();
}
