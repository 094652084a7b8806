package imagefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

public class FilterChainTest {
    @BeforeClass
    public static void loadOpenCv() {
        nu.pattern.OpenCV.loadLocally();
    }

    private static Mat frame(int rows, int cols) {
        return new Mat(rows, cols, CvType.CV_8UC4, new Scalar(200, 100, 50, 255));
    }

    @Test
    public void chainRunsParentsFirstAndScalesRotatesAndGreys() {
        // Scale by 2, turn by 90 degrees, then grey and back to four channels: the same chain
        // an image source builds from its spec.
        BlurFilter scale = new BlurFilter(null);
        scale.scaleX = 2.0;
        scale.scaleY = 2.0;
        RotateFilter rotate = new RotateFilter(scale);
        rotate.angle = 90.0;
        DenoiseFilter grey = new DenoiseFilter(rotate);
        grey.enabled = true;
        grey.doublePass = true;

        Mat out = grey.process(frame(10, 20));

        // The bounding box of the turned frame may round up by a few pixels.
        assertEquals(40, out.rows(), 3.0);
        assertEquals(20, out.cols(), 3.0);
        assertEquals(4, out.channels());
        double[] px = out.get(20, 10);
        assertEquals(px[0], px[1], 0.0);
        assertEquals(px[1], px[2], 0.0);
    }

    @Test
    public void cropKeepsTheInnerPartAndRejectsNothingLeft() {
        CropFilter crop = new CropFilter(null);
        crop.left = 2;
        crop.top = 1;
        crop.right = 3;
        crop.bottom = 4;
        Mat out = crop.process(frame(10, 20));
        assertEquals(5, out.rows());
        assertEquals(15, out.cols());

        crop.left = 20;
        assertNull(crop.process(frame(10, 20)));
    }

    @Test
    public void emptyInputStopsTheChainBeforeTransform() {
        CropFilter crop = new CropFilter(null);
        GammaFilter threshold = new GammaFilter(null);
        assertNull(crop.process(new Mat()));
        assertNull(threshold.process(new Mat()));
    }

    @Test
    public void thresholdOnlyAppliesInRange() {
        GammaFilter threshold = new GammaFilter(null);
        threshold.setGamma(300.0);
        assertEquals(0.0, threshold.gamma, 0.0);
        threshold.setGamma(150.0);
        Mat out = threshold.process(frame(2, 2));
        double[] px = out.get(0, 0);
        assertEquals(255.0, px[0], 0.0);
        assertEquals(0.0, px[1], 0.0);
        assertEquals(0.0, px[2], 0.0);
    }
}
