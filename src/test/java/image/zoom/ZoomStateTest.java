package image.zoom;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import cv.geometry.Rect2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mapping what was recorded at one screen resolution onto the screen the macro plays on. */
@RunWith(RobolectricTestRunner.class)
public class ZoomStateTest {

    private static ZoomState recordedOn(int width, int height, int viewWidth, int viewHeight) {
        ZoomState zoom = new ZoomState(new Point(viewWidth, viewHeight));
        zoom.setImageSize(new Point(width, height));
        return zoom;
    }

    @Test
    public void aPointRecordedOnAnotherResolutionLandsOnTheSameSpot() {
        ZoomState zoom = recordedOn(1080, 1920, 720, 1280);
        Point point = new Point(540, 960);
        zoom.toImageCoords(point);
        assertEquals(new Point(360, 640), point);

        Rect2 region = zoom.mapRegion(108, 192, 216, 384);
        assertEquals(72, region.x);
        assertEquals(128, region.y);
        assertEquals(144, region.width);
        assertEquals(256, region.height);
    }

    @Test
    public void anotherAspectIsCentredAndLandscapeSwapsTheAxes() {
        // A taller recording keeps the width's scale and is centred: its middle stays the middle,
        // and 240 px are cut off at the top and at the bottom.
        ZoomState taller = recordedOn(1080, 2400, 1080, 1920);
        Point centre0 = new Point(540, 1200);
        taller.toImageCoords(centre0);
        assertEquals(new Point(540, 960), centre0);
        Point top = new Point(100, 300);
        taller.toImageCoords(top);
        assertEquals(new Point(100, 60), top);

        // A landscape recording is laid over the screen turned: width 1280, height 720.
        ZoomState landscape = recordedOn(1920, 1080, 720, 1280);
        assertEquals(1280, landscape.getDisplayWidth());
        assertEquals(720, landscape.getDisplayHeight());
        Point centre = new Point(960, 540);
        landscape.toImageCoords(centre);
        assertEquals(new Point(640, 360), centre);
    }

    @Test
    public void pointsAndRegionsStayOnTheScreen() {
        ZoomState zoom = recordedOn(720, 1280, 720, 1280);
        Point outside = new Point(900, -5);
        zoom.toImageCoords(outside);
        assertEquals(new Point(719, 0), outside);

        Rect2 clipped = zoom.clipRect(700, 1270, 50, 50);
        assertEquals(20, clipped.width);
        assertEquals(10, clipped.height);

        Point turned = new Point(10, 20);
        zoom.rotateClockwise(turned);
        assertEquals(new Point(20, 710), turned);
        zoom.rotateCounterClockwise(turned);
        assertEquals(new Point(10, 20), turned);
    }
}
