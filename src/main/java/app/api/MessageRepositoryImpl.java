/*
 * Implements the app.net MessageApi contract by delegating to the same-named Retrofit interface in
 * app.api, which is why the field spells out the full name. Message lists are paged by page and
 * pageSize and returned as the proxy's Observable without processing.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;
import com.dorbelio.seelm.mvvm.model.bean.message.MessageList;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import app.ui.BaseHost;
import app.bootstrap.BaseApplication;
import app.net.api.MessageApi;
import io.reactivex.Observable;

public final class MessageRepositoryImpl extends BaseHost implements MessageApi {
   public final app.api.MessageApi service= BaseApplication.getRetrofit().create(app.api.MessageApi.class);

    @Override
    public Observable<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int page, int pageSize) {
        return service.getInteractMessages(page,pageSize);
    }

    @Override
    public Observable<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int page, int pageSize) {
        return service.getSystemMessages(page,pageSize);
    }

    @Override
    public Observable<Bean<Object>> readMessage(String messageId){
        // Marking a message read is sent through the service's clearMessage call for the given id.
        return service.clearMessage(messageId);
    }
}
