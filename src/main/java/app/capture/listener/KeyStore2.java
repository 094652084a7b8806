/*
 * Exposes one release call, which takes and returns nothing.
 */
package app.capture.listener;

public interface KeyStore2 {

    void release();
}
