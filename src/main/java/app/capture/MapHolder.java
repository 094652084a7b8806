package app.capture;

import java.util.HashMap;

/**
 * Values kept by key for one pass: the render properties of a markdown pass (keyed by
 * app.markdown.Prop) or the keyed views of a settings form (keyed by name), which its screen
 * fills and empties again when its view goes.
 */
public final class MapHolder {
    public HashMap<Object, Object> map;

    public MapHolder(int capacity) {
        this.map = new HashMap<>(capacity);
    }

    public MapHolder() {
        this.map = new HashMap<>();
    }

    public void clear() {
        map.clear();
    }
}
