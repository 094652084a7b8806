package app.capture;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.capture.listener.ClientConfig;
import app.capture.listener.FeatureFlags;
import app.capture.listener.MessageBus;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.logging.Logger2;
import app.overlay.PopupController;
import app.overlay.RouteItemBuilder;
import app.overlay.ToolbarClickListener;
import app.overlay.TouchSample;
import app.photo.GestureFrameLayout;
import app.ui.binding.ImageGridBinding;
import databinding.LayoutBinding;
import events.EventHandler;
import record.RecordControl;

/**
 * Records the touches made on the popup that covers the screen, with the recorder toolbar over it:
 * each finger's samples go into a bucket of their own. Stopping asks for the recording's name in the name dialog (screen 157, which
 * answers on the event bus under "RecordManager"); a named recording becomes actions (a wait, then a
 * click or a gesture) that are posted as "RECE" with the name, for the edit session to store.
 */
public abstract class RecordManager implements RecordControl, EventHandler {
    public final WindowHost host;
    /** The recorder toolbar's buttons (record, stop, and its two image toggles) act on this recorder. */
    public final ToolbarClickListener toolbarListener;
    public final PopupController popupController;
    public final RouteItemBuilder itemBuilder;
    /** Where the name dialog answers. */
    public final Logger2 bus;
    public final DeviceInfo deviceInfo;
    /** The tutorials shown once (16: the recorder's). */
    public final FeatureFlags permissionChecker;
    public final MessageBus messageBus;
    /** Opens overlay screens by id with their arguments. */
    public final ClientConfig eventLogger;
    /** The recorder toolbar's window, while the host shows one. */
    public final Toolbar toolbar = new Toolbar();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The samples of each pointer id, in the order the fingers went down. */
    public final SparseArray<List<TouchSample>> buckets = new SparseArray<>();
    /** When the current recording began (uptime ms, the clock of the touch events). */
    public long startTime;
    public boolean recording;

    public RecordManager(WindowHost host, ToolbarClickListener toolbarListener, PopupController popupController,
                         RouteItemBuilder itemBuilder, Logger2 bus, DeviceInfo deviceInfo, FeatureFlags permissionChecker,
                         MessageBus messageBus, ClientConfig eventLogger) {
        this.host = host;
        this.toolbarListener = toolbarListener;
        this.popupController = popupController;
        this.itemBuilder = itemBuilder;
        this.bus = bus;
        this.deviceInfo = deviceInfo;
        this.permissionChecker = permissionChecker;
        this.messageBus = messageBus;
        this.eventLogger = eventLogger;
        toolbarListener.controller = this;
        bus.register("RecordManager", this);
    }

    /** Drops what was recorded so far; the recording time starts again. */
    public void resetBuckets() {
        buckets.clear();
        startTime = android.os.SystemClock.uptimeMillis();
    }

    /** Starts a recording unless one runs. */
    @Override
    public void start() {
        if (!recording) {
            onPrepared();
        }
    }

    /** Shows the popup with the toolbar over it and starts taking its touches; false when it could not be shown. */
    public boolean onPrepared() {
        popupController.showPopup();
        GestureFrameLayout popup = popupController.popup;
        if (popup == null) {
            return false;
        }
        showToolbar();
        popup.setOnTouchListener((view, event) -> {
            record(event);
            return true;
        });
        recording = true;
        resetBuckets();
        return true;
    }

    /** Stops taking touches and asks for the recording's name; the popup stays until it is finished. */
    @Override
    public void stop() {
        if (recording) {
            recording = false;
            onFileRecordingStart("REC_" + System.currentTimeMillis());
        }
    }

    /** Adds the event's samples: 0 for a finger going down, 2 for one going up, 1 for a move. */
    public void record(MotionEvent event) {
        if (!recording) {
            return;
        }
        int action = event.getActionMasked();
        int type = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN ? 0
                : action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ? 2 : 1;
        for (int i = 0; i < event.getPointerCount(); i++) {
            // Only the finger the down or up is about gets that type; the others moved.
            int sampleType = type != 1 && i != event.getActionIndex() ? 1 : type;
            int id = event.getPointerId(i);
            List<TouchSample> bucket = buckets.get(id);
            if (bucket == null) {
                bucket = new ArrayList<>();
                buckets.put(id, bucket);
            }
            Point point = new Point((int) (event.getX(i) + event.getRawX() - event.getX()), (int) (event.getY(i) + event.getRawY() - event.getY()));
            bucket.add(new TouchSample(point, event.getEventTime(), sampleType));
        }
    }

    /** The recording as actions, or null when too little was recorded. */
    public ArrayList trimResults() {
        List[] lists = new List[buckets.size()];
        for (int i = 0; i < buckets.size(); i++) {
            lists[i] = buckets.valueAt(i);
        }
        return lists.length == 0 ? null : itemBuilder.buildItems(startTime, lists, deviceInfo.getScreenSize());
    }

    /**
     * Ends the recording: the popup goes, and a name with actions is posted for the edit session
     * (which stops the session when either is missing).
     */
    public void finishRecording(String name, ArrayList items) {
        recording = false;
        GestureFrameLayout popup = popupController.popup;
        if (popup != null) {
            popupController.windowManager.removeView(popup);
            popupController.popup = null;
        }
        if (toolbar.binding != null) {
            toolbarListener.windowManager.removeView(toolbar.binding.root);
            toolbar.binding = null;
            toolbarListener.panel = null;
        }
        resetBuckets();
        messageBus.post(new MessageBus.Message("RECE", items, name));
    }

    /**
     * Shows the recorder toolbar in a window of its own, unless it shows: its buttons (record,
     * stop, record again and the one that offers it) tell the toolbar listener.
     */
    public void showToolbar() {
        if (toolbar.binding != null) {
            return;
        }
        ImageGridBinding panel = DataBindingUtil.inflate(host.getInflater(), 2131493082, null, false);
        for (View button : new View[] {panel.firstImage, panel.secondImage, panel.thirdImage, panel.fourthImage}) {
            button.setOnClickListener(toolbarListener);
        }
        toolbarListener.panel = panel;
        toolbar.binding = new LayoutBinding(panel.getRoot());
        toolbarListener.windowManager.addView(toolbar.binding.root, toolbarListener.windowManager.getDefaultParams());
    }

    /** Asks for the name of the recording, offering fileName. */
    public abstract void onFileRecordingStart(String fileName);

    /** The recorder toolbar's window: its binding while shown. */
    public static final class Toolbar {
        public LayoutBinding binding;
    }
}
