package app.overlay2;

import app.api2.PlaybackApi;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.check.IntMap;
import app.check.IntegrityCheckVariant;
import app.check.IntegrityChecker;
import app.data.DeviceInfo;
import app.prefs2.Settings2;

/**
 * The window of the play-mode controls (PositionedOverlay inflates its view): it plays through
 * the playback API, under the integrity check the graph hands it.
 */
public final class PlayModeOverlay extends OverlayWindow {
    public final PlaybackApi playbackApi;
    public final IntegrityChecker integrityChecker;
    public final IntMap stateMap;
    public final IntegrityCheckVariant variant;
    public final Settings2 settings;
    public final DeviceInfo deviceInfo;

    public PlayModeOverlay(WindowHost host, WindowController windowHelper, PlaybackApi playbackApi, IntegrityChecker integrityChecker,
                           IntMap stateMap, IntegrityCheckVariant variant, Settings2 settings, DeviceInfo deviceInfo) {
        super(host, windowHelper);
        this.playbackApi = playbackApi;
        this.integrityChecker = integrityChecker;
        this.stateMap = stateMap;
        this.variant = variant;
        this.settings = settings;
        this.deviceInfo = deviceInfo;
    }
}
