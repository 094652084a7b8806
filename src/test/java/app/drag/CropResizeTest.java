package app.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import app.capture.CaptureController;
import app.capture.CropOverlayPresenter;
import app.photo.OutlinedDragLayout;

/** Resizing the crop region by its corner; the coordinate panel's size fields follow. */
@RunWith(RobolectricTestRunner.class)
public class CropResizeTest {

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void draggingTheCropRegionsCornerResizesItAndItsSizeFieldsFollow() {
        CaptureController controller = (CaptureController) EMMApplication.instance.getAppComponent().messageProvider.get();
        controller.onCaptureDone(1.0, 0, "shot-1");
        CropOverlayPresenter crop = (CropOverlayPresenter) controller.overlayWindow;
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OutlinedDragLayout region = (OutlinedDragLayout) crop.getView();
        int width = region.getWidth();
        int height = region.getHeight();
        assertTrue(width > region.handleSize());

        region.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, width - 2, height - 2));
        region.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, width + 48, height + 28));
        region.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, width + 48, height + 28));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        WindowManager.LayoutParams resized = (WindowManager.LayoutParams) region.getLayoutParams();
        assertEquals(width + 50, resized.width);
        assertEquals(height + 30, resized.height);
        assertEquals(String.valueOf(width + 50), crop.controller.panel.priceText.getText().toString());
        assertEquals(String.valueOf(height + 30), crop.controller.panel.titleText.getText().toString());
    }
}
