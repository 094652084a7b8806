package app.style;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;

import app.data.DeviceInfo;
import app.data2.TouchEvent;
import app.match.RectPointPair;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The byte cost a template check's image is estimated at, by where the check looks. */
@RunWith(RobolectricTestRunner.class)
public class BitmapSizerTest {

    private static TouchEvent at(int location) {
        TouchEvent event = new TouchEvent();
        event.getLocation().setLocation(location);
        return event;
    }

    private static long screenCost(DeviceInfo device) {
        Point size = device.getNormalizedSize();
        return (long) size.x * size.y * 1000L;
    }

    @Test
    public void eachLocationTypeHasItsOwnCost() {
        DeviceInfo device = EMMApplication.instance.getAppComponent().deviceInfoProvider.get();
        BitmapSizer sizer = new BitmapSizer(device);
        assertEquals(screenCost(device), sizer.baseCost);

        // A point costs a fixed amount, even when the screen is cached.
        assertEquals(1000L, sizer.computeCost(at(1), null, true));
        // A whole-screen check costs the screen, twice when the screen is cached as well.
        assertEquals(screenCost(device), sizer.computeCost(at(3), null, false));
        assertEquals(2 * screenCost(device), sizer.computeCost(at(3), null, true));

        TouchEvent region = at(2);
        region.getLocation().getRectRegion().setRect(new Rect(0, 0, 10, 20));
        assertEquals(200_000L, sizer.computeCost(region, null, false));
        assertEquals(0L, sizer.computeCost(at(2), null, false));
    }

    @Test
    public void aCapturedRegionScalesFromItsSourceToTheViewport() {
        BitmapSizer sizer = new BitmapSizer(EMMApplication.instance.getAppComponent().deviceInfoProvider.get());
        sizer.viewport = new Point(100, 100);
        // A 10 x 20 region captured on a 50 x 50 source.
        RectPointPair coords = RectPointPair.fromRect(new Rect(0, 0, 10, 20), new Point(50, 50));
        assertEquals(800_000L, sizer.computeCost(at(0), coords, false));
        // Without coordinates the region costs nothing.
        assertEquals(0L, sizer.computeCost(at(0), null, false));
    }
}
