/*
 * Listener for message lists: interaction and system messages arrive as typed MessageList beans, a
 * mark-read result arrives untyped, and every failure goes to one error method.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;
import com.dorbelio.seelm.mvvm.model.bean.message.MessageList;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

public interface MessageListCallback {

    void onInteractMessages(Bean<MessageList<InteractMessage>> response);

    void onMarkedRead(Bean<Object> response);

    void onError(Throwable error);

    void onSystemMessages(Bean<MessageList<SystemMessage>> response);
}
