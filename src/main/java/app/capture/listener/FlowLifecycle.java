/*
 * A Lifecycle that also takes a width and height and a Callbacks listener, and reports readiness
 * through isReady.
 */
package app.capture.listener;

import app.api.Lifecycle;

public interface FlowLifecycle extends Lifecycle {

    void setCallbacks(Callbacks listener);

    void setSize(int width, int height);

    boolean isReady();

    interface Callbacks {

        void onTextChanged(String s);

        void onCleared();

        void onDone();
    }

    /**
     * Empty callbacks for callers that need a listener but ignore every event.
     */
    class NoOpListener implements Callbacks {

        @Override
        public void onTextChanged(String s) {
        }

        @Override
        public void onCleared() {
        }

        @Override
        public void onDone() {
        }
    }
}
