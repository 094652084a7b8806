package app.capture.listener;

import android.graphics.Point;
import android.graphics.Rect;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.action.Action;
import app.action.ClickAction;
import app.attributes.FlowUtils;
import app.prefs2.Settings2;
import app.snapshot.Snapshot;
import app.tracking.Detection;
import cv.geometry.Rect2;

/**
 * Hands each scan batch to the sessions listening, one per session id, until one takes it; a
 * session stops listening under its id. A scan it is asked for cuts the square around each click
 * of a snapshot out of the captured screen and hands the clicks with their cut-outs to the session
 * that asked.
 */
public final class ScanEventBus {
    public final LinkedHashMap<String, ScanEvents.ScanEventListener> listeners = new LinkedHashMap<>();
    /** The screen capture the scans read their frame from. */
    public final CaptureControllerContract capture;
    /** Gives the side of the square cut around a click (the image capture size). */
    public final Settings2 settings;
    /** True from a scan's start until its batch is handed on. */
    public boolean running;

    public ScanEventBus(CaptureControllerContract capture, Settings2 settings) {
        this.capture = capture;
        this.settings = settings;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Starts a scan of the snapshot's clicks for the session with that id; refused (false) while
     * another runs, unless replace. The frame is read and cut on a background thread; without a
     * frame the session gets the batch with no cut-outs, which ends its scan.
     */
    public boolean enqueue(String sessionId, Snapshot snapshot, boolean replace) {
        if (running && !replace) {
            return false;
        }
        running = true;
        Map<Action, Detection> detections = new HashMap<>();
        FlowUtils.subscribeAndObserve(() -> cutClicks(snapshot.actions, detections), () -> {
            running = false;
            post(new ScanEvents.ScanBatch(sessionId, snapshot.actions, detections));
        }, error -> {
            running = false;
            post(new ScanEvents.ScanBatch(sessionId, snapshot.actions, null));
        });
        return true;
    }

    /** Cuts the square of the image capture size centred on each click's point out of one frame. */
    public void cutClicks(List<Action> actions, Map<Action, Detection> detections) {
        Mat frame = capture.currentState().acquireFrame(1000);
        if (frame == null || frame.empty()) {
            throw new IllegalStateException("The screen capture gave no frame");
        }
        try {
            int side = settings.getImageCaptureSize();
            for (Action action : actions) {
                Point point = action.getType() == 0 ? ((ClickAction) action).getClickPoint().toPoint() : null;
                if (point == null) {
                    continue;
                }
                Rect2 area = FlowUtils.centerRectAt(point, side, 0, frame.cols(), frame.rows());
                if (area.width <= 0 || area.height <= 0) {
                    continue;
                }
                Mat cut = new Mat(frame, new org.opencv.core.Rect(area.x, area.y, area.width, area.height)).clone();
                detections.put(action, new Detection(cut, new Rect(area.x, area.y, area.x + area.width, area.y + area.height), point));
            }
        } finally {
            frame.release();
        }
    }

    public synchronized void addListener(ScanEvents.ScanEventListener listener) {
        listeners.put(listener.getSessionId(), listener);
    }

    public synchronized void removeListener(String sessionId) {
        listeners.remove(sessionId);
    }

    /** True when a session took the batch. */
    public boolean post(ScanEvents.ScanBatch batch) {
        ArrayList<ScanEvents.ScanEventListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners.values());
        }
        for (ScanEvents.ScanEventListener listener : current) {
            if (listener.handleBatch(batch)) {
                return true;
            }
        }
        return false;
    }
}
