package imagefilter2;

/**
 * Settings of one recorded stroke request, filled positionally as name, body, description, depth.
 */
public final class StrokeOptions {
    public int name;
    public int body;
    public int description;
    public int depth;

    public static StrokeOptions create() {
        return new StrokeOptions();
    }

    public void copyFrom(StrokeOptions other) {
        name = other.name;
        body = other.body;
        description = other.description;
        depth = other.depth;
    }
}
