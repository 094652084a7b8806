package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.attributes.AttributeBundle;
import app.capture.ReorderablePageController;
import app.check.IntegrityCheck;
import app.match.RectPointPair;

/** Numbered points joined by a path, placed and dragged over the screen for a swipe or gesture. */
@RunWith(RobolectricTestRunner.class)
public class PointListPickerTest {
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void numberedPointsFollowTheirDragsAlongThePathAndGoBackToTheCaller() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        IntegrityCheck stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        AttributeBundle args = AttributeBundle.ofName("points");
        List<Point> points = new ArrayList<>();
        points.add(new Point(50, 60));
        points.add(new Point(150, 260));
        args.put(105, points);
        stack.navigate(217, args);
        shadowOf(Looper.getMainLooper()).idle();
        PointListPickerScreen screen = (PointListPickerScreen) stack.backStack.peek();
        ReorderablePageController picker = screen.listPresenter;

        // One numbered marker per point, the path through them, the last one in the panel's fields.
        assertEquals(2, picker.pages.size());
        assertEquals("1", ((TextView) picker.pages.get(0)).getText().toString());
        assertEquals("2", ((TextView) picker.pages.get(1)).getText().toString());
        assertTrue(picker.layoutHelper.view.isAttachedToWindow());
        assertEquals(points, picker.layoutHelper.points);
        assertEquals("150", picker.controller.panel.statusText.getText().toString());

        // Dragging marker 1 by (60, 30) moves its end of the path and shows it in the fields.
        View first = (View) picker.pages.get(0);
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 130));
        shadowOf(Looper.getMainLooper()).idle();
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 130));
        assertEquals(new Point(110, 90), picker.layoutHelper.points.get(0));
        assertEquals("110", picker.controller.panel.statusText.getText().toString());

        // The panel's confirm button hands the points back and closes the picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.controller.panel.imageCheck.performClick();
        List<RectPointPair> picked = (List<RectPointPair>) screen.result.attributes.get(204);
        assertEquals(2, picked.size());
        assertEquals(new Point(110, 90), picked.get(0).getPoint());
        assertEquals(new Point(150, 260), picked.get(1).getPoint());
        assertTrue(stack.backStack.isEmpty());
    }
}
