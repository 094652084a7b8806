package app.capture.listener;

import java.util.List;
import java.util.Map;

import app.action.Action;
import app.tracking.Detection;

/** What a scan of the screen hands to the session that asked for it. */
public interface ScanEvents {

    /**
     * The actions a scan turned up for one session, and for each action the region of the screen
     * found for it (Detection: bounds, centre and the image cut out).
     */
    final class ScanBatch {
        public final String sessionId;
        public final List<Action> actions;
        public final Map<Action, Detection> detections;

        public ScanBatch(String sessionId, List<Action> actions, Map<Action, Detection> detections) {
            this.sessionId = sessionId;
            this.actions = actions;
            this.detections = detections;
        }
    }

    /** A session told each batch; true when it took the batch. */
    interface ScanEventListener {
        String getSessionId();

        boolean handleBatch(ScanBatch batch);
    }
}
