package app.model.typetoken;

import app.api.MessageRepositoryImpl;
import app.net.api.MessageApi;
import app.net.api.MessageListCallback;
import app.net.api.ScrollCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The message lists of the user: onScroll asks for a page of interaction messages
 * (message/interact_list), onSizeChanged for a page of system messages (message/system_list), and
 * onTextChanged marks the message of that id read (message/clear).
 */
public final class MessageViewModel extends BasePresenter<MessageListCallback, MessageApi> implements ScrollCallback {

    @Override
    public BaseObserver createObserver() {
        // The three requests share this repository, and each one's failure goes to the same
        // view.onError.
        return new MessageRepositoryImpl();
    }

    @Override
    public void onScroll(int page, int limit) {
        // A failure here and a failed mark-read below reach the view the same way, so it cannot
        // tell which one failed.
        request(model.fetchInteractMessages(page, limit), view::onInteractMessages, view::onError);
    }

    @Override
    public void onTextChanged(String messageId) {
        // messageId goes as given; nothing here checks for null or empty.
        request(model.readMessage(messageId), view::onMarkedRead, view::onError);
    }

    @Override
    public void onSizeChanged(int page, int limit) {
        request(model.fetchSystemMessages(page, limit), view::onSystemMessages, view::onError);
    }
}
