package app.ui2;

import imagefilter.BlurFilter;
import imagefilter.CropFilter;
import imagefilter.DenoiseFilter;
import imagefilter.GammaFilter;
import imagefilter.RotateFilter;

import org.opencv.core.Mat;

/**
 * The adjustments an image resource is edited through, as one chain of frame filters: crop,
 * scale and blur, rotate, denoise, then threshold. Running the last stage runs the whole chain.
 */
public final class ColorAdjustPipeline {
    public final CropFilter levels = new CropFilter(null);
    public final BlurFilter curve = new BlurFilter(levels);
    public final RotateFilter hue = new RotateFilter(curve);
    public final DenoiseFilter grayscale = new DenoiseFilter(hue);
    public final GammaFilter blur = new GammaFilter(grayscale);

    /** The first stage, whose margins say what is cut off each side. */
    public CropFilter getCropFilter() {
        return levels;
    }

    /** Runs a frame through the whole chain; null when a stage leaves nothing. */
    public Mat process(Mat frame) {
        return blur.process(frame);
    }
}
