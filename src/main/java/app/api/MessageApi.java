/*
 * Declares Retrofit endpoints for paging system and interaction messages and clearing one message
 * by id, all as form-encoded POSTs returning RxJava Observables of Bean-wrapped results.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;
import com.dorbelio.seelm.mvvm.model.bean.message.MessageList;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

@SuppressWarnings("ALL")
public interface MessageApi {

    /**
     * page and limit go out as plain form fields; the MessageList type parameter is what separates
     * the two message kinds.
     */
    @FormUrlEncoded
    @POST("message/system_list")
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(@Field("page") int page, @Field("limit")int limit);

    @FormUrlEncoded
    @POST("message/interact_list")
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(@Field("page") int page, @Field("limit")int limit);

    @FormUrlEncoded
    @POST("message/clear")
    Observable<Bean<Object>> clearMessage(@Field("messageId") String messageId);
}
