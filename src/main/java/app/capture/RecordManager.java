package app.capture;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import app.capture.listener.MessageBus;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.overlay.PopupController;
import app.overlay.RouteItemBuilder;
import app.overlay.TouchSample;
import app.photo.GestureFrameLayout;

/**
 * Records the touches made on the popup that covers the screen: each finger's samples go into a
 * bucket of their own, and a finished recording becomes actions (a wait, then a click or a
 * gesture) that are posted as "RECE" with the name given, for the edit session to store.
 */
public abstract class RecordManager {
    public final WindowHost host;
    public final PopupController popupController;
    public final RouteItemBuilder itemBuilder;
    public final DeviceInfo deviceInfo;
    public final MessageBus messageBus;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The samples of each pointer id, in the order the fingers went down. */
    public final SparseArray<List<TouchSample>> buckets = new SparseArray<>();
    /** When the current recording began (uptime ms, the clock of the touch events). */
    public long startTime;
    public boolean recording;

    public RecordManager(WindowHost host, PopupController popupController, RouteItemBuilder itemBuilder,
                         DeviceInfo deviceInfo, MessageBus messageBus) {
        this.host = host;
        this.popupController = popupController;
        this.itemBuilder = itemBuilder;
        this.deviceInfo = deviceInfo;
        this.messageBus = messageBus;
    }

    /** Drops what was recorded so far; the recording time starts again. */
    public void resetBuckets() {
        buckets.clear();
        startTime = android.os.SystemClock.uptimeMillis();
    }

    /** Shows the popup and starts taking its touches. */
    public void start() {
        popupController.showPopup();
        GestureFrameLayout popup = popupController.popup;
        popup.setOnTouchListener((view, event) -> {
            record(event);
            return true;
        });
        recording = true;
        resetBuckets();
    }

    /** Stops taking touches; the popup stays until the recording is finished. */
    public void stop() {
        recording = false;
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
        resetBuckets();
        messageBus.post(new MessageBus.Message("RECE", items, name));
    }

    /** Told when a recording to a file begins. */
    public abstract void onFileRecordingStart(String fileName);
}
