/*
 * An immutable record of six values set once by the constructor. The platform and version
 * arguments are stored as code and features, and key and defaultValue share one type.
 */
package app.data;

public class Slot<T> {
    public final boolean enabled;
    public final int code;
    public final String features;
    public final int size;
    public final T key;
    public final T defaultValue;

    public Slot(boolean enabled, int platform, String version, int size, T key, T defaultValue) {
        this.enabled = enabled;
        this.code = platform;
        this.features = version;
        this.size = size;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
