/*
 * One call, send, which takes a url string and returns nothing.
 */
package app.capture.listener;

public interface ApiService {
    void send(String url);
}
