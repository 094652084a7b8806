package app.capture;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept by key for one pass: the render properties of a markdown pass (keyed by
 * app.markdown.Prop) or the entries of a settings form (keyed by name).
 */
public final class MapHolder {
    public final Map<Object, Object> map;

    public MapHolder(int capacity) {
        this.map = new HashMap<>(capacity);
    }
}
