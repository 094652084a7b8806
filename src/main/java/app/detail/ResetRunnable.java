/*
 * Completion job for ImagePresenter work, chosen by actionCode. Code 0 reruns the pipeline,
 * restores the pipeline's filter settings to neutral values, signals the bound properties and
 * clears busy; any other code only reruns the pipeline.
 */
package app.detail;

import app.ui2.ColorAdjustPipeline;
import app.util4.Job;
import imagefilter.BlurFilter;
import imagefilter.CropFilter;
import imagefilter.DenoiseFilter;
import imagefilter.RotateFilter;

public final class ResetRunnable implements Job {

    public final ImagePresenter presenter;
    public final int actionCode;

    public ResetRunnable(ImagePresenter presenter, int actionCode) {
        this.actionCode = actionCode;
        this.presenter = presenter;
    }
    @Override
    public final void run() {
        // Mode 0 resets every filter to its default before refreshing the bindings.
        if (actionCode == 0) {
            ImagePresenter owner = presenter;
            // The pipeline run is scheduled before the settings are reset below.
            owner.runPipeline();
            ColorAdjustPipeline pipeline = owner.pipeline;
            CropFilter levels = pipeline.levels;
            // Each crop edge is written only when it is not already 0.
            if (levels.left != 0) levels.left = 0;
            if (levels.bottom != 0) levels.bottom = 0;
            if (levels.top != 0) levels.top = 0;
            if (levels.right != 0) levels.right = 0;
            BlurFilter curve = pipeline.curve;
            // Both scales are reset when either of them differs from 1.0.
            if (curve.scaleX != 1.0D || curve.scaleY != 1.0D) {
                double scale = 1.0D;
                curve.scaleX = scale;
                curve.scaleY = scale;
            }

            RotateFilter hue = pipeline.hue;
            if (hue.angle != 0.0D) hue.angle = 0.0D;

            DenoiseFilter grayscale = pipeline.grayscale;
            if (grayscale.enabled) grayscale.enabled = false;

            // Gamma is set to 0 through its setter with no check, unlike the fields above.
            pipeline.blur.setGamma(0.0D);
            owner.notifyPropertyChanged(76);
            owner.notifyPropertyChanged(77);
            owner.notifyPropertyChanged(78);
            owner.notifyPropertyChanged(75);
            owner.notifyPropertyChanged(261);
            owner.notifyPropertyChanged(257);
            owner.notifyPropertyChanged(114);
            owner.notifyPropertyChanged(314);
            owner.notifyPropertyChanged(31);
            // Only this path clears busy; code 1, as used by processImage, leaves it as is.
            owner.busy = false;
            return;
        }
        presenter.runPipeline();
    }
}
