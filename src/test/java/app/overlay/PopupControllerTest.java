package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.factory.OverlayWindowController;
import app.factory.OverlayWindowHost;
import app.photo.GestureFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The popup laid over the screen to pick a point on it. */
@RunWith(RobolectricTestRunner.class)
public class PopupControllerTest {
    private final List<String> told = new ArrayList<>();

    private PopupController popupController(boolean touchable) {
        Application app = RuntimeEnvironment.getApplication();
        OverlayWindowController windows = new OverlayWindowController(app);
        PopupController controller = new PopupController(new OverlayWindowHost(app, windows), windows);
        controller.touchable = touchable;
        controller.menuListener = new GestureFrameLayout.TouchListener() {
            @Override
            public void onBarTapped() {
                told.add("bar");
            }

            @Override
            public void onPointerEvent(PointerEvent event) {
                told.add(event.position.x + "," + event.position.y);
            }
        };
        return controller;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    @Test
    public void aTapOnThePopupGivesOnePointAcrossTheScreen() {
        PopupController controller = popupController(false);
        controller.showPopup();
        GestureFrameLayout popup = controller.popup;
        assertNotNull(popup.getParent());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.height);
        // Shown once: a second call keeps the same popup.
        controller.showPopup();
        assertSame(popup, controller.popup);

        tap(popup, 120, 340);
        tap(popup, 10, 10);

        assertEquals(List.of("120,340"), told);
        assertTrue(popup.consumed);
        assertEquals(View.INVISIBLE, popup.getVisibility());

        // Shown again, it takes the next tap.
        popup.consumed = false;
        popup.hidden = false;
        popup.setVisibility(View.VISIBLE);
        tap(popup, 30, 40);
        assertEquals(List.of("120,340", "30,40"), told);
    }

    @Test
    public void aTouchablePopupReportsTheTapOnItself() {
        PopupController controller = popupController(true);
        controller.showPopup();
        tap(controller.popup, 5, 5);
        assertEquals(List.of("bar"), told);
    }
}
