/*
 * Declares the three requests MessageViewModel makes, each an Observable yielding one Bean.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;
import com.dorbelio.seelm.mvvm.model.bean.message.MessageList;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * The user's interaction and system messages.
 */
public interface MessageApi {
    /**
     * MessageViewModel.onScroll passes its page and limit here unchanged.
     */
    Observable<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int page, int limit);

    Observable<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int page, int limit);

    /**
     * MessageViewModel.onTextChanged passes its message id here; the answer carries an untyped
     * Object.
     */
    Observable<Bean<Object>> readMessage(String messageId);
}
