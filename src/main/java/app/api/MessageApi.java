package app.api;

import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;
import com.dorbelio.seelm.mvvm.model.bean.message.MessageList;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u1d92.u1768.u1a3d;

@SuppressWarnings("ALL")
public interface MessageApi {

    @FormUrlEncoded
    @POST("message/system_list")
    u1a3d<Bean<MessageList<SystemMessage>>> getSystemMessages(@Field("page") int page, @Field("limit")int limit);

    @FormUrlEncoded
    @POST("message/interact_list")
    u1a3d<Bean<MessageList<InteractMessage>>> getInteractMessages(@Field("page") int page, @Field("limit")int limit);

    @FormUrlEncoded
    @POST("message/clear")
    u1a3d<Bean<Object>> clearMessage(@Field("messageId") String messageId);
}
