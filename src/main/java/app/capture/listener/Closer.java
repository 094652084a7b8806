package app.capture.listener;

/** A selection that is closed when the choice it belongs to fails. */
public interface Closer {
    void close();
}
