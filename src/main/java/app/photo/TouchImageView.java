package app.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.tracking.FrameMetrics;
import app.window.TouchInfo;

/**
 * An image button whose presses are measured: each touch down is read into the touch metrics the
 * view was given (apply), as TouchTrackingLayout does for the screens. The touch itself goes on
 * to the view as usual.
 */
public class TouchImageView extends AppCompatImageView {
    public final TouchInfo touch = new TouchInfo();
    public FrameMetrics metrics;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void apply(FrameMetrics metrics) {
        this.metrics = metrics;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (metrics != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touch.readFrom(event);
            metrics.update(touch);
        }
        return super.onTouchEvent(event);
    }
}
