package app.capture;

import app.attributes.AttributeBundle;
import app.capture.listener.ClientConfig;
import app.capture.listener.FrameSink;
import app.capture.listener.NetworkChecker;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.events.ValueEvent;
import app.events.ValueListener;
import app.overlay.PopupController;
import app.overlay.RouteItemBuilder;
import app.overlay.ToolbarClickListener;
import app.parse.core.Interpreter;
import app.util2.Utils2;
import imagefilter2.ImageFilter;
import runnables.DelayedRunnable;

public final class RecordingController extends RecordManager implements ValueListener {
    public RecordingController(WindowHost contextProvider, ToolbarClickListener eventLogger, PopupController processLogger, RouteItemBuilder systemCommand, Interpreter cpuMonitor, DeviceInfo deviceInfo, NetworkChecker connectionListener, FrameSink frameMonitor, ClientConfig charsetDecoder) {
        super(contextProvider, eventLogger, processLogger, systemCommand, cpuMonitor, deviceInfo, connectionListener, frameMonitor, charsetDecoder);
    }

    @Override  // app.events.ValueListener
    public final boolean onValueChanged(Object source, ValueEvent event) {
        // String.valueOf turns a null value into "null", which is not blank. So a null value with
        // a code other than 2 finishes under the name "null".
        String name = String.valueOf(event.value);
        if(event.code != 2 && !Utils2.isBlank(name)) {
            this.finishRecording(name, this.trimResults());
            return true;
        }

        // Code 2 or a blank name finishes with no name and no results. Either branch reports the
        // event as handled.
        this.finishRecording(null, null);
        return true;
    }

    @Override
    public final boolean onPrepared(String apkPath, ImageFilter imageFilter, boolean showRetries) {
        boolean prepared = super.onPrepared(apkPath, imageFilter, showRetries);
        // The delayed task runs only after a successful prepare, and only when flag 16 is not set.
        // It starts 100 ms later on mainHandler.
        if (prepared && !this.permissionChecker.hasFlag(16L)) {
            this.mainHandler.postDelayed(new DelayedRunnable(8, this), 100L);
        }
        return prepared;
    }

    @Override // app.capture.RecordManager
    public final void onFileRecordingStart(String fileName) {
        AttributeBundle attrs = AttributeBundle.ofName("RecordManager");
        // The file name goes under attribute key 16 of event 157.
        attrs.put(16, fileName);
        this.eventLogger.log(157, attrs);
    }
}
