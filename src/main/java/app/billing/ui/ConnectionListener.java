/*
 * Callback that receives a connection status code and a completion signal.
 */
package app.billing.ui;

public interface ConnectionListener {
    void onCode(int statusCode);
    void onFinished();
}
