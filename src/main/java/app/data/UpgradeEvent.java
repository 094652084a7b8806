package app.data;

/**
 * A Slot as the pending task that consumes it reads it (PendingTask kind 8 reads its code); the
 * report token (Holder) comes back as one.
 */
public class UpgradeEvent<T> extends Slot<T> {

    public UpgradeEvent(boolean enabled, int platform, String version, int size, T key, T defaultValue) {
        super(enabled, platform, version, size, key, defaultValue);
    }
}
