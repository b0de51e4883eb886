package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;
import com.dorbelio.seelm.mvvm.model.bean.message.MessageList;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import app.api.MessageRepositoryImpl;
import app.net.api.MessageApi;
import app.net.api.MessageListCallback;
import app.net.api.ScrollCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * The message lists of the user: onScroll asks for a page of interaction messages
 * (message/interact_list), onSizeChanged for a page of system messages (message/system_list), and
 * onTextChanged marks the message of that id read (message/clear).
 */
public final class MessageViewModel extends BasePresenter<MessageListCallback, MessageApi> implements ScrollCallback {

    @Override
    public BaseObserver createObserver() {
        return new MessageRepositoryImpl();
    }

    @Override
    public void onScroll(int page, int limit) {
        request(model.fetchInteractMessages(page, limit), new ResultCallback<Bean<MessageList<InteractMessage>>>() {
            @Override
            public void onSuccess(Bean<MessageList<InteractMessage>> bean) {
                view.onInteractMessages(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void onTextChanged(String messageId) {
        request(model.readMessage(messageId), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onMarkedRead(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void onSizeChanged(int page, int limit) {
        request(model.fetchSystemMessages(page, limit), new ResultCallback<Bean<MessageList<SystemMessage>>>() {
            @Override
            public void onSuccess(Bean<MessageList<SystemMessage>> bean) {
                view.onSystemMessages(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
