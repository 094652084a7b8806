/*
 * Sends keyed requests with MatchOptions, and passes a Request holding a key, a tag and a list of
 * actions to each RequestHandler added.
 */
package app.capture.listener;

import java.util.HashMap;
import java.util.List;

import app.action.Action;
import imagefilter2.MatchOptions;

public interface RequestChannel {

    final class Request {

        public final String key;

        public final String tag;

        /**
         * Action here is app.action.Action, not this package's Action.
         */
        public final List<Action> actions;

        /**
         * This field is not final and the constructor does not set it, so it stays null until
         * assigned. It is a raw HashMap.
         */
        public HashMap extras;

        public Request(String key, String tag, List<Action> actions) {
            this.key = key;
            this.tag = tag;
            this.actions = actions;
        }
    }

    void addHandler(RequestHandler handler);

    boolean isConnected();

    void removeHandler(RequestHandler handler);

    boolean send(String keyAction, MatchOptions res, boolean dataChanged);

    void setTag(String uuid);

    interface RequestHandler {
        boolean handle(Request request);
    }
}
