/*
 * Locates image templates in a cropped, scaled capture frame with OpenCV template matching and
 * returns MatchResult arrays that hold either a location and score or a numeric error code. Each
 * match method checks ScriptValues.prepareDevice on the shared config, loads template Mats from
 * the path set by setHint, grabs a frame from source, crops it at the scale set by setScale, fills
 * a score map with runMatch and picks the best point with buildResult. search instead runs a
 * cached filter chain over the crop and hands it to source. Frames and crops are released
 * afterwards unless source keeps them.
 */
package app.ui2;

import app.bridge.ScriptValues;
import app.capture.listener.BitmapIo;
import app.capture.listener.CaptureControllerContract;
import app.controller.Provider;
import app.task.FrameFilter;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import imagefilter.BlurFilter;
import imagefilter.DenoiseFilter;
import imagefilter.GammaFilter;
import imagefilter.RotateFilter;
import imagefilter2.DrawState;
import cv.geometry.Point2;
import cv.geometry.Rect2;
import cv.geometry.Size;
import imagefilter2.ImageSourceBase;
import imagefilter2.MatchResult;
import imagefilter2.PendingIntentFlags;
import imagefilter2.ResultList;
import imagefilter2.Template;

import java.util.ArrayList;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class TemplateMatcher extends TextMatcherBase {
    public final BitmapIo settings;
    /**
     * Base path given to every Template.load call, for templates and masks alike.
     */
    public String imagePath;
    /**
     * Crop scale passed to source.crop and scaleBox.
     */
    public double scale;

    public TemplateMatcher(CaptureControllerContract controller, BitmapIo settings) {
        super(controller);
        this.settings = settings;
    }

    @Override
    public final void setHint(String imagePath) { this.imagePath = imagePath; }

    @Override
    public final void setScale(double value) { this.scale = value; }

    @Override
    public final void reset() {
        // Locks on this, the same monitor loadTemplates holds, so the config is not released in
        // the middle of a template load.
        synchronized (this) {
            super.config.release();
        }
    }

    /**
     * Matches only templates[0] and returns a one-element array. Error codes: 1 when prepareDevice
     * returns true, 3 when the template fails to load, 4 for a missing or empty frame, 5 for an
     * empty crop, 8 when the template is wider or taller than the crop, 6 for an empty score map,
     * or runMatch's own code.
     */
    @Override
    public final MatchResult[] matchFirst(Rect2 rect, Template[] templates) {
        Mat frame = null, screen = null, templRes = null;
        if (!ScriptValues.prepareDevice(super.config)) {
            Mat templMat = templates[0].load(this.imagePath, false);
            if (templMat == null) {
                return new MatchResult[] { MatchResult.error(3) };
            }
            // templates[0] must also be a PendingIntentFlags or this cast throws
            // ClassCastException; it supplies the method, threshold and mask.
            PendingIntentFlags intentFlags = (PendingIntentFlags) templates[0];
            try {
                frame = source.grabFrame();
                templRes = new Mat();
                if (frame != null && !frame.empty()) {
                    screen = source.crop(frame, rect, this.scale);
                    if (screen != null && !screen.empty()) {
                        if (templMat.cols() <= screen.cols() && templMat.rows() <= screen.rows()) {
                            int error = runMatch(intentFlags, screen, templMat, templRes);
                            if (error != 0) {
                                return new MatchResult[] { MatchResult.error(error) };
                            }
                            if (templRes.empty()) {
                                return new MatchResult[] { MatchResult.error(6) };
                            }
                            // isFirstOnly true makes buildResult apply scaleBox itself; a score
                            // under the threshold comes back as a failed result with code 7.
                            return new MatchResult[] { this.buildResult(intentFlags, templRes, new Size(templMat.cols(), templMat.rows()), 0, true) };
                        }
                        return new MatchResult[] { MatchResult.error(8) };
                    }
                    return new MatchResult[] { MatchResult.error(5) };
                }
                return new MatchResult[] { MatchResult.error(4) };
            } finally {
                // Frame and crop stay with source when it reports keeping them, so only the others
                // are released; the score map is always local.
                if (frame != null && !source.keepsFrame()) frame.release();
                if (screen != null && !source.keepsCrop()) screen.release();
                if (templRes != null) templRes.release();
            }
        }
        return new MatchResult[] { MatchResult.error(1) };
    }

    /**
     * Returns every location of templates[0] that meets the threshold, best first, by taking the
     * extremum and then blanking its neighbourhood in the score map until buildResult fails; if
     * even the first pass fails, the array holds a single error 7.
     */
    @Override
    public final MatchResult[] matchOne(Rect2 rect, Template[] templates) {
        Mat frame = null, screen = null, result = null;
        if (ScriptValues.prepareDevice(super.config)) {
            return new MatchResult[] { MatchResult.error(1) };
        }
        Mat templMat = templates[0].load(this.imagePath, false);
        if (templMat != null) {
            PendingIntentFlags intentFlags = (PendingIntentFlags) templates[0];
            {
                Size size = new Size(templMat.cols(), templMat.rows());
                int templWidth = (int) size.width;
                int templHeight = (int) size.height;

                try {
                    frame = source.grabFrame();
                    if (frame != null && !frame.empty()) {
                        screen = source.crop(frame, rect, this.scale);
                        if (screen != null && !screen.empty()) {
                            if (templMat.cols() <= screen.cols() && templMat.rows() <= screen.rows()) {
                                result = new Mat();

                                {
                                    int matchErr = runMatch(intentFlags, screen, templMat, result);
                                    if (matchErr != 0) {
                                        return new MatchResult[] { MatchResult.error(matchErr) };
                                    }
                                    if (result.empty()) {
                                        return new MatchResult[] { MatchResult.error(6) };
                                    }
                                    {
                                        ArrayList<MatchResult> results = new ArrayList();

                                        while (true) {
                                            // isFirstOnly false keeps the point unscaled, and its
                                            // coordinates are copied before scaleBox runs, so the
                                            // blanking below works in score-map positions.
                                            MatchResult detectedResult = this.buildResult(intentFlags, result, new Size(templWidth, templHeight), results.size(), false);
                                            if (!detectedResult.success) {
                                                if (results.size() == 0) {
                                                    results.add(MatchResult.error(7));
                                                }

                                                MatchResult[] clonedResults = (MatchResult[]) results.toArray(new MatchResult[0]);
                                                return clonedResults;
                                            }

                                            Point2 pt = detectedResult.location;
                                            int ptx = (int) pt.x;
                                            int pty = (int) pt.y;

                                            scaleBox(pt, detectedResult.size, this.scale);
                                            results.add(detectedResult);
                                            {
                                                // Blank out the area around this match so the next pass finds another one
                                                Rect2 cutRect = new Rect2(ptx - templWidth + 1, pty - templHeight + 1, templWidth * 2 - 1, templHeight * 2 - 1);
                                                // The rectangle starts w-1 before the match and is
                                                // 2w-1 wide, covering every position whose template
                                                // window overlaps this one: for w = 10 and x = 50 it
                                                // spans columns 41 to 59. The fill is the worst
                                                // score, 1 for method 1 (TM_SQDIFF_NORMED, lower is
                                                // better) and 0 otherwise.
                                                double val = intentFlags.method == 1 ? 1 : 0;
                                                org.opencv.core.Scalar scalar = new org.opencv.core.Scalar(val, 0, 0, 0);
                                                // Thickness -1 fills the rectangle, and OpenCV clips
                                                // it to the score map, so matches near the border
                                                // need no extra handling.
                                                Imgproc.rectangle(result, new org.opencv.core.Rect(cutRect.x, cutRect.y, cutRect.width, cutRect.height), scalar, -1);
                                            }
                                        }
                                    }
                                }
                            }
                            return new MatchResult[] { MatchResult.error(8) };
                        }
                        return new MatchResult[] { MatchResult.error(5) };
                    }
                    return new MatchResult[] { MatchResult.error(4) };
                } finally {
                    if (frame != null && !source.keepsFrame()) frame.release();
                    if (screen != null && !source.keepsCrop()) screen.release();
                    if (result != null) result.release();
                }
            }
        }
        return new MatchResult[] { MatchResult.error(3) };
    }

    /**
     * Matches each template against the same crop and returns one slot per template: a success
     * where the score passes the threshold, null where it doesn't or the score map is empty. If
     * nothing matches, slot 0 gets error 7. A template larger than the crop or a runMatch error
     * ends the call with that single error.
     */
    @Override
    public final MatchResult[] matchAll(Rect2 rect, Template[] templates) {
        Mat[] templMats = null;
        Mat frame = null, screen = null;

        if (templates.length == 0) {
            throw new RuntimeException("Must have at least one template");
        }
        if (ScriptValues.prepareDevice(super.config)) {
            return new MatchResult[] { MatchResult.error(1) };
        }
        else if ((templMats = this.loadTemplates(templates)) == null) {
            return new MatchResult[] { MatchResult.error(3) };
        }
        // The array's runtime type must be PendingIntentFlags[] or a subtype; an array created as
        // Template[] fails this cast even when every element qualifies.
        PendingIntentFlags[] flagsList = (PendingIntentFlags[]) templates;

        try {
            frame = source.grabFrame();
            if (frame != null && !frame.empty()) {
                screen = source.crop(frame, rect, this.scale);
                if (screen != null && !screen.empty()) {
                    MatchResult[] results = new MatchResult[templMats.length];
                    boolean resultFound = false;
                    
                    for(int i = 0; i < templMats.length; ++i) {
                        Mat templMat = templMats[i];
                        Mat templRes = new Mat();
                        if (templMat.cols() <= screen.cols() && templMat.rows() <= screen.rows()) {
                            int error = runMatch(flagsList[i], screen, templMat, templRes);
                            if (error != 0) {
                                return new MatchResult[] { MatchResult.error(error) };
                            }

                            if (!templRes.empty()) {
                                // Each score map is released right after its result is built,
                                // since a new Mat is made on each pass.
                                MatchResult detectedResult = this.buildResult(flagsList[i], templRes, new Size(templMat.cols(), templMat.rows()), i, true);
                                templRes.release();
                                if (detectedResult.success) {
                                    results[i] = detectedResult;
                                    resultFound = true;
                                }
                            }
                        } else {
                            return new MatchResult[] { MatchResult.error(8) };
                        }
                    }

                    if (!resultFound) {
                        results[0] = MatchResult.error(7);
                    }

                    return results;
                }
                return new MatchResult[] { MatchResult.error(5) };
            }
            return new MatchResult[] { MatchResult.error(4) };
        } finally {
            if (frame != null && !source.keepsFrame()) frame.release();
            if (screen != null && !source.keepsCrop()) screen.release();
        }
    }

    /**
     * Like matchAll it fills one slot per template, but it stops at the first problem and writes
     * that error into slot 0. For example, if template 0 matches and template 1 scores under its
     * threshold, code 7 ends the loop and slot 0 becomes error 7 while slot 1 stays null.
     */
    @Override
    public final MatchResult[] matchBest(Rect2 rect, Template[] templates) {
        Mat frame = null, screen = null;

        if (templates.length == 0) {
            throw new RuntimeException("Must have at least one template");
        }

        if (ScriptValues.prepareDevice(super.config)) {
            return new MatchResult[] { MatchResult.error(1) };
        }

        Mat[] templMats = this.loadTemplates(templates);
        if (templMats == null) {
            return new MatchResult[] { MatchResult.error(3) };
        }
        PendingIntentFlags[] flagsList = (PendingIntentFlags[]) templates;

        try {
            frame = source.grabFrame();
            int error = 0;
            
            // Allocated before the frame checks, so a frame or crop error (4 or 5) still returns
            // an array sized to the templates, with the error in slot 0 and null elsewhere.
            MatchResult[] result = new MatchResult[templMats.length];

            if (frame != null && !frame.empty()) {
                screen = source.crop(frame, rect, this.scale);
                if (screen != null && !screen.empty()) {
                    for(int i = 0; i < templMats.length; ++i) {
                        Mat templMat = templMats[i];
                        Mat templRes = new Mat();
                        if (templMat.cols() <= screen.cols() && templMat.rows() <= screen.rows()) {
                            error = this.runMatch(flagsList[i], screen, templMat, templRes);
                            if (error != 0) {
                                break;
                            }

                            if (templRes.empty()) {
                                error = 6;
                                break;
                            }

                            MatchResult temp = this.buildResult(flagsList[i], templRes, new Size(templMat.cols(), templMat.rows()), 0, true);
                            templRes.release();
                            
                            if (!temp.success) {
                                // A failed result from buildResult carries code 7, which the check
                                // below turns into a stop.
                                error = temp.code;
                            } else {
                                result[i] = temp;
                            }
                        } else {
                            error = 8;
                            break;
                        }

                        if (error != 0) {
                            break;
                        }
                    }
                } else {
                    error = 5;
                }
            } else {
                error = 4;
            }

            if (error != 0) {
                result[0] = MatchResult.error(error);
            }

            return result;
        } finally {
            if (frame != null && !source.keepsFrame()) frame.release();
            if (screen != null && !source.keepsCrop()) screen.release();
        }
    }

    /**
     * Prepares the crop for a template instead of matching it: crops and scales the frame, passing
     * the spec's kernel size, runs the template's filter chain, then invalidates the template and
     * stores the processed crop in source under its key. Returns failure 1, 4 or 5 as the match
     * methods do, or a success with code 0.
     */
    @Override
    public final ResultList search(Rect2 rect, Template template) {
        Mat frame = null, screen = null;
        if (ScriptValues.prepareDevice(super.config)) {
            return ResultList.failure(1);
        } else {
            try {
                frame = source.grabFrame();
                if (frame != null && !frame.empty()) {
                    screen = ImageHelpers.cropAndScale(frame, rect, this.scale, template.spec.kernelSize);
                    if (screen != null && !screen.empty()) {
                        ImageSourceBase imageSource = (ImageSourceBase) template;
                        FrameFilter filter;
                        // The chain is built on first use and cached on the image source; an
                        // identity spec leaves filter null, so this check repeats on each call.
                        if (imageSource.filter == null) {
                            // Build the transform chain once and keep it on the image source
                            DrawState state = imageSource.spec;
                            if (state.isIdentity()) {
                                filter = null;
                            } else {
                                // Innermost stage: a scale factor is set only when it differs from
                                // 1 and is positive, so zero or negative values leave the stage's
                                // default.
                                BlurFilter scaleFilter = new BlurFilter(null);
                                double scaleX = state.scaleX;
                                if (1.0 != scaleX && !(scaleX <= 0.0)) {
                                    scaleFilter.scaleX = scaleX;
                                }
                                double scaleY = state.scaleY;
                                if (1.0 != scaleY && !(scaleY <= 0.0)) {
                                    scaleFilter.scaleY = scaleY;
                                }
                                scaleFilter.kernelSize = state.kernelSize;
                                RotateFilter rotateFilter = new RotateFilter(scaleFilter);
                                // The spec holds the angle in radians and this stage takes
                                // degrees, so 1.5708 becomes about 90.
                                double degrees = Math.toDegrees(state.angle);
                                if (rotateFilter.angle != degrees) {
                                    rotateFilter.angle = degrees;
                                }
                                // The spec's doublePass flag drives this stage's enabled flag,
                                // while the stage's own doublePass is always set to true.
                                DenoiseFilter flipFilter = new DenoiseFilter(rotateFilter);
                                boolean flip = state.doublePass;
                                if (flipFilter.enabled != flip) {
                                    flipFilter.enabled = flip;
                                }
                                flipFilter.doublePass = true;
                                GammaFilter chain = new GammaFilter(flipFilter);
                                chain.setGamma(state.gamma);
                                imageSource.filter = chain;
                                filter = imageSource.filter;
                            }
                        } else {
                            filter = imageSource.filter;
                        }
                        if (filter != null) {
                            screen = filter.process(screen);
                        }
                        if (screen != null && !screen.empty()) {
                            template.invalidate();
                            // The finally block releases only the frame; the crop is handed to
                            // source here.
                            source.put(((ImageSourceBase) template).key, screen);
                            return new ResultList(true, 0, null);
                        } else {
                            return ResultList.failure(5);
                        }
                    } else {
                        return ResultList.failure(5);
                    }
                } else {
                    return ResultList.failure(4);
                }
            } finally {
                if (frame != null && !source.keepsFrame()) {
                    frame.release();
                }
            }
        }
    }

    /**
     * Fills result with a score for every template position and returns 0 on success. With a
     * fallback, the mask comes from the Provider view of flags and is loaded from imagePath; a
     * missing mask returns 3 and a mask whose size differs from the template returns 9, and in
     * both cases matchTemplate is not run.
     */
    public final int runMatch(PendingIntentFlags flags, Mat screen, Mat templ, Mat result) {
        if (flags.hasFallback()) {
            Template mask = ((Provider) flags).getResult();
            Mat maskMat;
            if (mask != null) {
                maskMat = mask.load(this.imagePath, false);
            } else {
                maskMat = null;
            }
            if (maskMat == null) {
                return 3;
            } else if (maskMat.cols() == templ.cols() && maskMat.rows() == templ.rows()) {
                Imgproc.matchTemplate(screen, templ, result, flags.method, maskMat);
            } else {
                return 9;
            }
        } else {
            Imgproc.matchTemplate(screen, templ, result, flags.method);
        }
        return 0;
    }

    /**
     * Picks the best position in the score map, the minimum for method 1 and the maximum
     * otherwise, and scores it. A result under flags.threshold comes back as a failure with code 7
     * and the score; otherwise it is a success with the point and template size.
     */
    public final MatchResult buildResult(PendingIntentFlags flags, Mat result, Size templSize, int pos, boolean isFirstOnly) {
        Core.MinMaxLocResult res = null;
        Point2 point = null;
        double detectRate = 0;

        // With a mask and method 5 (TM_CCOEFF_NORMED), the score map goes through
        // ImageHelpers.replaceInvalid with 0 before minMaxLoc reads it.
        if (flags.hasFallback() && flags.method == 5) {
            ImageHelpers.replaceInvalid(result, (float) 0.0);
        }

        res = Core.minMaxLoc(result);
        org.opencv.core.Point loc = flags.method == 1 ? res.minLoc : res.maxLoc;
        point = new Point2(loc.x, loc.y);

        // Method 1 scores lower for better matches, so it is inverted
        if (flags.method == 1) {
            // Cubing widens gaps near 1: a minimum of 0.1 gives 0.9 cubed, about 0.729, which
            // fails a threshold of 0.8.
            detectRate = 1 - res.minVal;
            if (flags.method == 1) {
                detectRate = Math.pow(detectRate, 3);
            }
        } else {
            detectRate = res.maxVal;
        }

        if (detectRate < flags.threshold) {
            return new MatchResult(false, 7, null, null, detectRate);
        } else {
            // Only first-only callers scale here; matchOne scales after it has copied the raw
            // position for its blanking step.
            if (isFirstOnly) {
                scaleBox(point, templSize, this.scale);
            }
            return new MatchResult(true, 0, point, templSize, detectRate);
        }
    }

    /**
     * Loads every template from imagePath under this object's lock and returns null as soon as one
     * fails, so callers get all templates or none.
     */
    public final Mat[] loadTemplates(Template[] templates) {
        Mat[] templMats = null;
        Mat templMat = null;

        synchronized (this) {
            templMats = new Mat[templates.length];

            for (int i = 0; i < templates.length; ++i) {
                templMat = templates[i].load(this.imagePath, false);
                if (templMat == null) {
                    return null;
                }
                templMats[i] = templMat;
            }

            return templMats;
        }
    }
}
