package geometry;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.overlay.TouchSample;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private static List<TouchSample> path(int... xy) {
        List<TouchSample> samples = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            samples.add(new TouchSample(new Point(xy[i], xy[i + 1]), i * 10L, 1));
        }
        return samples;
    }

    @Test
    public void aRecordedPathKeepsItsCornersInOrderAndDropsPointsOnALine() {
        // Along x to a corner at (100, 0), then down to (100, 100); (50, 3) lies 3 px off the line.
        List<TouchSample> samples = path(0, 0, 50, 3, 100, 0, 100, 50, 100, 100);
        List<Integer> retained = new ArrayList<>();

        ImageLoader.simplify(samples, 0, samples.size() - 1, 64.0, retained);

        assertEquals(Arrays.asList(2), retained);
    }

    @Test
    public void eachBendBeyondTheToleranceIsKept() {
        // A zigzag: every inner point is 20 px off its neighbours' chord.
        List<TouchSample> samples = path(0, 0, 20, 20, 40, 0, 60, 20, 80, 0);
        List<Integer> retained = new ArrayList<>();

        ImageLoader.simplify(samples, 0, samples.size() - 1, 64.0, retained);

        assertEquals(Arrays.asList(1, 2, 3), retained);
    }
}
