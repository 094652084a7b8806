/*
 * A named message sink: text is appended to it, Callback listeners receive messages, and it
 * reports whether it is enabled and can be closed or reset.
 */
package app.parse.core;

public interface Visitor {
    void setListener(Callback callback);

    interface Callback {
        void onMessage(String msg);
    }

    boolean isEnabled();

    String getName();

    void setName(String name);

    void addListener(Callback callback);

    void append(String msg);

    void close();

    void reset();
}
