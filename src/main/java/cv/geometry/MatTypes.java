package cv.geometry;

import org.opencv.core.CvType;

/** Mat element types of the captured frames. */
public final class MatTypes {
    private MatTypes() {}

    /** Four 8-bit channels, as ImageReader's RGBA_8888 planes hold them. */
    public static final int RGBA = CvType.CV_8UC4;
}
