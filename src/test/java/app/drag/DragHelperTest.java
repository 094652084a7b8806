package app.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.capture.listener.WindowController;
import app.photo.DragTextView;
import com.obrimex.mobile.EMMApplication;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Dragging an overlay marker in its own window over the screen, and tapping it. */
@RunWith(RobolectricTestRunner.class)
public class DragHelperTest {

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void aMarkerFollowsTheFingerAndATapWithoutMovingClicksItButACancelDoesNot() {
        WindowController windows = EMMApplication.instance.getAppComponent().httpClientProvider.get();
        DragTextView marker = new DragTextView(EMMApplication.instance);
        AtomicInteger clicks = new AtomicInteger();
        marker.setOnClickListener(v -> clicks.incrementAndGet());
        WindowManager.LayoutParams params = windows.getDefaultParams();
        params.x = 10;
        params.y = 20;
        windows.addView(marker, params);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 130));
        assertTrue(marker.isPressed());
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 130));

        // The window moved as far as the finger did; the drop is no click.
        WindowManager.LayoutParams moved = (WindowManager.LayoutParams) marker.getLayoutParams();
        assertEquals(70, moved.x);
        assertEquals(50, moved.y);
        assertFalse(marker.isPressed());
        assertEquals(0, clicks.get());

        // A move within the touch slop is still a tap.
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 101, 101));
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 101, 101));
        assertEquals(1, clicks.get());
        assertEquals(70, ((WindowManager.LayoutParams) marker.getLayoutParams()).x);

        // Once dragging, the marker follows the finger back within the slop of where it went down.
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 130));
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 101, 101));
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 101, 101));
        assertEquals(71, ((WindowManager.LayoutParams) marker.getLayoutParams()).x);
        assertEquals(51, ((WindowManager.LayoutParams) marker.getLayoutParams()).y);

        // A cancelled touch is no click.
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        marker.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 100, 100));
        assertEquals(1, clicks.get());
    }
}
