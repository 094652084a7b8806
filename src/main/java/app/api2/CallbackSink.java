package app.api2;

import app.attributes.AttributeBundle;

/**
 * Sink for terminating a callback chain, receiving success handlers
 * and signaling completion.
 */
public interface CallbackSink {

    /**
     * Sets the success handler bundle.
     *
     * @param bundle the success handler bundle
     */
    void setSuccessHandler(AttributeBundle bundle);

    /** Signals the completion of the callback chain. */
    void onDone();
}
