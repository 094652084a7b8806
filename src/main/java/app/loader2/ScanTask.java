/*
 * Runnable that runs a BooleanLoader built from the current auth state. It copies the config and
 * header spec into a fresh SettingsHolder and passes no session and no key.
 */
package app.loader2;

import app.api2.PlaybackApi;
import app.badge.SettingsHolder;

public final class ScanTask implements Runnable {

    public final ProcessorFactory factory;
    public final PlaybackApi source;

    public ScanTask(
        ProcessorFactory factory, PlaybackApi sourceLazy) {
        this.factory = factory;
        this.source = sourceLazy;
    }

    @Override
    public void run() {
        SettingsHolder holder = source.getAuthState();
        SettingsHolder copy = new SettingsHolder();
        copy.config = holder.config;
        copy.headerSpec = holder.headerSpec;
        // A holder with no config makes createPayload return null, and the task ends without
        // loading.
        BooleanLoader l = factory.createPayload(copy, null, null);
        if (l == null) {
            return;
        }
        l.load();
    }
}
