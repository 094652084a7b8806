package app.ui2;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

/**
 * An image resource is edited through the pipeline's last stage, which runs every adjustment in
 * turn; with all of them at their defaults the image comes back as it was.
 */
public class ColorAdjustPipelineTest {
    @BeforeClass
    public static void loadOpenCv() {
        nu.pattern.OpenCV.loadLocally();
    }

    private static Mat image() {
        Mat image = new Mat(10, 20, CvType.CV_8UC1, new Scalar(90));
        image.put(0, 0, 200);
        return image;
    }

    @Test
    public void defaultsLeaveTheImageAsItWas() {
        Mat source = image();
        Mat out = new ColorAdjustPipeline().blur.process(source.clone());
        assertEquals(10, out.rows());
        assertEquals(20, out.cols());
        Mat diff = new Mat();
        Core.absdiff(source, out, diff);
        assertEquals(0, Core.countNonZero(diff));
    }

    @Test
    public void cropRunsBeforeTheThreshold() {
        ColorAdjustPipeline pipeline = new ColorAdjustPipeline();
        pipeline.levels.left = 1;
        pipeline.blur.setGamma(100);
        Mat out = pipeline.blur.process(image());
        // The bright corner pixel is cropped away, and everything left is below the threshold.
        assertEquals(19, out.cols());
        assertEquals(0, Core.countNonZero(out));
    }
}
