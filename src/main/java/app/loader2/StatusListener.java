/*
 * Callback that receives a result code together with a message.
 */
package app.loader2;

public interface StatusListener {
    void onMessage(int resultCode, String message);
}
