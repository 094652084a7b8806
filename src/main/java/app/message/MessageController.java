package app.message;

import app.ui.MessageListPresenter;

/** Delivers the session's messages: it reads the list's state and reports each message back. */
public interface MessageController {
    void setState(MessageListPresenter state);

    void setCallback(MessageListPresenter callback);
}
