/*
 * Bundles a Settings2 instance with a MarkupRenderer so both can be passed around as one immutable
 * holder.
 */
package app.capture;

import app.prefs2.Settings2;

public final class SettingsHolder {
    public final Settings2 settings;
    public final MarkupRenderer reporter;

    public SettingsHolder(Settings2 settings, MarkupRenderer reporter) {
        this.settings = settings;
        this.reporter = reporter;
    }
}
