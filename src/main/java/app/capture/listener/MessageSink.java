package app.capture.listener;

/** Shows short messages over the screen one after another (MessageOverlay); blank ones are dropped. */
public interface MessageSink {
    void enqueueMessage(String message);
}
