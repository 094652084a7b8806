/*
 * Connects RecordManager to the event bus and the event logger. A bus event finishes the current
 * recording, with or without a name, and the start of a file recording is logged as event 157 with
 * the file name. After a successful prepare, a delayed task is posted when tutorial 16 has not yet
 * been shown.
 */
package app.capture;

import app.attributes.AttributeBundle;
import app.capture.listener.ClientConfig;
import app.capture.listener.FeatureFlags;
import app.capture.listener.MessageBus;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.logging.Logger2;
import events.BusEvent;
import events.EventHandler;
import app.overlay.PopupController;
import app.overlay.RouteItemBuilder;
import app.overlay.ToolbarClickListener;
import app.util2.Utils2;
import dispatch.DelayedRunnable;

public final class RecordingController extends RecordManager implements EventHandler {
    public RecordingController(WindowHost contextProvider, ToolbarClickListener eventLogger, PopupController processLogger, RouteItemBuilder systemCommand, Logger2 cpuMonitor, DeviceInfo deviceInfo, FeatureFlags connectionListener, MessageBus frameMonitor, ClientConfig charsetDecoder) {
        super(contextProvider, eventLogger, processLogger, systemCommand, cpuMonitor, deviceInfo, connectionListener, frameMonitor, charsetDecoder);
    }

    @Override  // events.EventHandler
    public final boolean handleEvent(Object source, BusEvent event) {
        // String.valueOf turns a null value into "null", which is not blank. So a null value is
        // checked on its own and treated like a blank name.
        String name = String.valueOf(event.payload);
        // Type 2, like a null or blank payload, finishes with no name and no results. Any other
        // event with a usable name finishes with that name and the trimmed results. Either way,
        // the event counts as handled.
        if(event.type != 2 && event.payload != null && !Utils2.isBlank(name)) {
            this.finishRecording(name, this.trimResults());
            return true;
        }

        this.finishRecording(null, null);
        return true;
    }

    @Override
    public final boolean onPrepared() {
        boolean prepared = super.onPrepared();
        // The 100 ms task is posted only when the parent prepare succeeds and the tutorial check
        // returns false. The parent's result is returned unchanged.
        if (prepared && !this.permissionChecker.isTutorialShown(16L)) {
            this.mainHandler.postDelayed(new DelayedRunnable(8, this), 100L);
        }
        return prepared;
    }

    @Override // app.capture.RecordManager
    public final void onFileRecordingStart(String fileName) {
        // Attributes are keyed by number, and key 16 holds the file name in the "RecordManager"
        // bundle.
        AttributeBundle attrs = AttributeBundle.ofName("RecordManager");
        attrs.put(16, fileName);
        this.eventLogger.send(157, attrs);
    }
}
