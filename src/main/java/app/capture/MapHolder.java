package app.capture;

import java.util.HashMap;

/**
 * Values kept by key for one pass: the render properties of a markdown pass (keyed by
 * app.markdown.Prop), the entries of a settings form (keyed by name), or the keyed views of a
 * settings screen, which the screen fills and hands to its settings controller.
 */
public final class MapHolder {
    public HashMap<Object, Object> map;

    /** The screens create the holder and give it its map themselves. */
    public MapHolder() {
    }

    public MapHolder(int capacity) {
        this.map = new HashMap<>(capacity);
    }

    /** Empties the map in place; whoever shares the holder sees it empty. */
    public void clear() {
        map.clear();
    }
}
