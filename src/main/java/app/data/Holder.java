package app.data;

/** A Slot (an UpgradeEvent) under the name the integrity report's token comes back as (ReportManager.fetchToken). */
public class Holder<T> extends UpgradeEvent<T> {

    public Holder(boolean enabled, int platform, String version, int size, T key, T defaultValue) {
        super(enabled, platform, version, size, key, defaultValue);
    }
}
