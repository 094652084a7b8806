package overlay;

import android.widget.TextView;

/**
 * A status overlay whose title a background step sets (PendingTask kind 3); without a title view
 * the update is skipped.
 */
public class StatusOverlay {
    public TextView titleView;

    public StatusOverlay(TextView titleView) {
        this.titleView = titleView;
    }
}
