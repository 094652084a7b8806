package app.ui2;

import app.bridge.ScriptValues;
import app.capture.listener.BitmapIo;
import app.capture.listener.CaptureControllerContract;
import app.controller.Provider;
import app.task.FrameFilter;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import imagefilter.FilterChain;
import imagefilter.FlipFilter;
import imagefilter.RotateFilter;
import imagefilter.ScaleFilter;
import imagefilter2.DrawState;
import imagefilter2.ImageSourceBase;
import imagefilter2.MatchResult;
import imagefilter2.PendingIntentFlags;
import imagefilter2.ResultList;
import imagefilter2.Template;

import java.util.ArrayList;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Template matching over a cropped capture frame. Result codes: 0 success, 1 cancelled, 3 template
 * or mask not loaded, 4 frame null or rejected, 5 crop or transform output null or rejected, 6
 * score matrix rejected, 7 no rate reached the threshold, 8 template larger than the crop, 9 mask
 * size differs from the template.
 */
public final class TemplateMatcher extends TextMatcherBase {
    public final BitmapIo settings;
    public String imagePath;
    public double scale;

    public TemplateMatcher(CaptureControllerContract controller, BitmapIo settings) {
        super(controller);
        this.settings = settings;
    }

    @Override
    public final void setImagePath(String imagePath) { this.imagePath = imagePath; }

    @Override
    public final void setScale(double value) { this.scale = value; }

    @Override
    public final void release() {
        synchronized (this) {
            super.controller.release();
        }
    }

    @Override
    public final MatchResult[] matchFirst(Q8.d_2 rect, Template[] templates) {
        Mat source = null, screen = null, templRes = null;
        // A cancelled controller skips all work and falls through to code 1 at the end.
        if (!ScriptValues.isCancelled(super.controller)) {
            Mat templMat = templates[0].loadMat(this.imagePath, false);
            if (templMat == null) {
                return new MatchResult[] { MatchResult.error(3) };
            }
            // Only the first template is used, and it must also be a PendingIntentFlags or the
            // cast throws ClassCastException.
            PendingIntentFlags intentFlags = (PendingIntentFlags) templates[0];
            try {
                source = capture.grabFrame();
                templRes = new Mat();
                if (source != null && !source.e()) {
                    screen = capture.crop(source, rect, this.scale);
                    if (screen != null && !screen.e()) {
                        // Code 8 unless the template fits inside the crop in both compared
                        // dimensions.
                        if (templMat.o() <= screen.o() && templMat.h() <= screen.h()) {
                            int error = runMatch(intentFlags, screen, templMat, templRes);
                            if (error != 0) {
                                return new MatchResult[] { MatchResult.error(error) };
                            }
                            if (templRes.e()) {
                                return new MatchResult[] { MatchResult.error(6) };
                            }
                            // Passing true makes buildResult map the point to screen coordinates
                            // itself.
                            return new MatchResult[] { this.buildResult(intentFlags, templRes, templMat.m(), 0, true) };
                        }
                        return new MatchResult[] { MatchResult.error(8) };
                    }
                    return new MatchResult[] { MatchResult.error(5) };
                }
                return new MatchResult[] { MatchResult.error(4) };
            } finally {
                // Source and screen are released only when capture does not keep them, so anything
                // capture keeps stays owned by capture.
                if (source != null && !capture.keepsFrame()) source.k();
                if (screen != null && !capture.keepsCrop()) screen.k();
                if (templRes != null) templRes.k();
            }
        }
        return new MatchResult[] { MatchResult.error(1) };
    }

    @Override
    public final MatchResult[] findAll(Q8.d_2 rect, Template[] templates) {
        Mat source = null, screen = null, result = null;
        if (ScriptValues.isCancelled(super.controller)) {
            return new MatchResult[] { MatchResult.error(1) };
        }
        Mat templMat = templates[0].loadMat(this.imagePath, false);
        if (templMat != null) {
            PendingIntentFlags intentFlags = (PendingIntentFlags) templates[0];
            {
                // The template size is read once and reused for every result and for the blanking
                // rectangle.
                Q8.g_2 size = templMat.m();
                int templWidth = (int) size.a;
                int templHeight = (int) size.b;

                try {
                    source = capture.grabFrame();
                    if (source != null && !source.e()) {
                        screen = capture.crop(source, rect, this.scale);
                        if (screen != null && !screen.e()) {
                            if (templMat.o() <= screen.o() && templMat.h() <= screen.h()) {
                                result = new Mat();

                                {
                                    int matchErr = runMatch(intentFlags, screen, templMat, result);
                                    if (matchErr != 0) {
                                        return new MatchResult[] { MatchResult.error(matchErr) };
                                    }
                                    if (result.e()) {
                                        return new MatchResult[] { MatchResult.error(6) };
                                    }
                                    {
                                        ArrayList<MatchResult> results = new ArrayList();

                                        while (true) {
                                            // With false the point stays in score-matrix
                                            // coordinates; the position is copied and mapToScreen
                                            // is called separately below.
                                            MatchResult detectedResult = this.buildResult(intentFlags, result, new Q8.g_2(templWidth, templHeight), results.size(), false);
                                            if (!detectedResult.found) {
                                                // An empty list becomes a single code-7 entry rather
                                                // than an empty array.
                                                if (results.size() == 0) {
                                                    results.add(MatchResult.error(7));
                                                }

                                                MatchResult[] clonedResults = (MatchResult[]) results.toArray(new MatchResult[0]);
                                                return clonedResults;
                                            }

                                            Q8.c_2 pt = detectedResult.location;
                                            // Taken before mapToScreen receives pt, so the
                                            // blanking rectangle is built from the unmapped
                                            // position.
                                            int ptx = (int) pt.a;
                                            int pty = (int) pt.b;

                                            mapToScreen(pt, detectedResult.size, this.scale);
                                            results.add(detectedResult);
                                            {
                                                // Blank out the area around this match so the next pass finds another one
                                                Q8.d_2 cutRect = new Q8.d_2(ptx - templWidth + 1, pty - templHeight + 1, templWidth * 2 - 1, templHeight * 2 - 1);
                                                // The rectangle spans templWidth*2-1 positions
                                                // around the match, so it covers every placement
                                                // that overlaps it: with templWidth 10 and ptx 50 it
                                                // covers columns 41 to 59. Method 1 is filled with 1
                                                // and the others with 0; buildResult turns either
                                                // into a rate of 0.
                                                double val = intentFlags.method == 1 ? 1 : 0;
                                                Q8.f_2 scalar = new Q8.f_2();
                                                scalar.a = new double[] { val, 0, 0, 0 };
                                                Imgproc.e(result, cutRect, scalar);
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
                    if (source != null && !capture.keepsFrame()) source.k();
                    if (screen != null && !capture.keepsCrop()) screen.k();
                    if (result != null) result.k();
                }
            }
        }
        return new MatchResult[] { MatchResult.error(3) };
    }

    @Override
    public final MatchResult[] matchAll(Q8.d_2 rect, Template[] templates) {
        Mat[] templMats = null;
        Mat source = null, screen = null;

        // An empty array throws instead of returning a code.
        if (templates.length == 0) {
            throw new RuntimeException("Must have at least one template");
        }
        if (ScriptValues.isCancelled(super.controller)) {
            return new MatchResult[] { MatchResult.error(1) };
        }
        else if ((templMats = this.loadTemplates(templates)) == null) {
            return new MatchResult[] { MatchResult.error(3) };
        }
        // The array itself is cast, so its runtime type must be PendingIntentFlags[]; a Template[]
        // throws ClassCastException even if every element is a PendingIntentFlags.
        PendingIntentFlags[] flagsList = (PendingIntentFlags[]) templates;

        try {
            source = capture.grabFrame();
            if (source != null && !source.e()) {
                screen = capture.crop(source, rect, this.scale);
                if (screen != null && !screen.e()) {
                    MatchResult[] results = new MatchResult[templMats.length];
                    boolean resultFound = false;
                    
                    for(int i = 0; i < templMats.length; ++i) {
                        Mat templMat = templMats[i];
                        Mat templRes = new Mat();
                        if (templMat.o() <= screen.o() && templMat.h() <= screen.h()) {
                            int error = runMatch(flagsList[i], screen, templMat, templRes);
                            if (error != 0) {
                                return new MatchResult[] { MatchResult.error(error) };
                            }

                            // A rejected score matrix leaves this slot null instead of returning
                            // code 6.
                            if (!templRes.e()) {
                                MatchResult detectedResult = this.buildResult(flagsList[i], templRes, templMat.m(), i, true);
                                templRes.k();
                                if (detectedResult.found) {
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
            if (source != null && !capture.keepsFrame()) source.k();
            if (screen != null && !capture.keepsCrop()) screen.k();
        }
    }

    @Override
    public final MatchResult[] matchBest(Q8.d_2 rect, Template[] templates) {
        Mat source = null, screen = null;

        if (templates.length == 0) {
            throw new RuntimeException("Must have at least one template");
        }

        if (ScriptValues.isCancelled(super.controller)) {
            return new MatchResult[] { MatchResult.error(1) };
        }

        Mat[] templMats = this.loadTemplates(templates);
        if (templMats == null) {
            return new MatchResult[] { MatchResult.error(3) };
        }
        PendingIntentFlags[] flagsList = (PendingIntentFlags[]) templates;

        try {
            source = capture.grabFrame();
            int error = 0;
            
            MatchResult[] result = new MatchResult[templMats.length];

            if (source != null && !source.e()) {
                screen = capture.crop(source, rect, this.scale);
                if (screen != null && !screen.e()) {
                    for(int i = 0; i < templMats.length; ++i) {
                        Mat templMat = templMats[i];
                        Mat templRes = new Mat();
                        if (templMat.o() <= screen.o() && templMat.h() <= screen.h()) {
                            error = this.runMatch(flagsList[i], screen, templMat, templRes);
                            if (error != 0) {
                                break;
                            }

                            if (templRes.e()) {
                                error = 6;
                                break;
                            }

                            MatchResult temp = this.buildResult(flagsList[i], templRes, templMat.m(), 0, true);
                            templRes.k();
                            
                            if (!temp.found) {
                                // A below-threshold result carries code 7, which ends the loop
                                // through the check below.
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
            if (source != null && !capture.keepsFrame()) source.k();
            if (screen != null && !capture.keepsCrop()) screen.k();
        }
    }

    @Override
    public final ResultList applyTransform(Q8.d_2 rect, Template template) {
        Mat source = null, screen = null;
        if (ScriptValues.isCancelled(super.controller)) {
            return ResultList.error(1);
        } else {
            try {
                source = capture.grabFrame();
                if (source != null && !source.e()) {
                    screen = ImageHelpers.cropAndScale(source, rect, this.scale, template.drawState.mode);
                    if (screen != null && !screen.e()) {
                        ImageSourceBase imageSource = (ImageSourceBase) template;
                        FrameFilter filter;
                        // The chain is built once and kept on the image source. For an identity
                        // draw state nothing is stored, so this branch runs again on every call.
                        if (imageSource.filter == null) {
                            // Build the transform chain once and keep it on the image source
                            DrawState state = imageSource.drawState;
                            if (state.isIdentity()) {
                                filter = null;
                            } else {
                                ScaleFilter scaleFilter = new ScaleFilter(null);
                                double scaleX = state.scaleX;
                                // A factor of 1 or a non-positive factor leaves the filter's own
                                // scale untouched.
                                if (1.0 != scaleX && !(scaleX <= 0.0)) {
                                    scaleFilter.scaleX = scaleX;
                                }
                                double scaleY = state.scaleY;
                                if (1.0 != scaleY && !(scaleY <= 0.0)) {
                                    scaleFilter.scaleY = scaleY;
                                }
                                scaleFilter.mode = state.mode;
                                RotateFilter rotateFilter = new RotateFilter(scaleFilter);
                                // The draw state holds radians and the filter takes degrees: a
                                // rotation of π/2 becomes 90.
                                double degrees = Math.toDegrees(state.rotation);
                                if (rotateFilter.degrees != degrees) {
                                    rotateFilter.degrees = degrees;
                                }
                                FlipFilter flipFilter = new FlipFilter(rotateFilter);
                                boolean flip = state.flip;
                                if (flipFilter.flip != flip) {
                                    flipFilter.flip = flip;
                                }
                                flipFilter.enabled = true;
                                FilterChain chain = new FilterChain(flipFilter);
                                chain.setParams(state.params);
                                imageSource.filter = chain;
                                filter = imageSource.filter;
                            }
                        } else {
                            filter = imageSource.filter;
                        }
                        if (filter != null) {
                            // The output replaces screen; null or a rejected output gives code 5.
                            screen = filter.apply(screen);
                        }
                        if (screen != null && !screen.e()) {
                            template.prepare();
                            capture.store(((ImageSourceBase) template).getName(), screen);
                            return new ResultList(true, 0, null);
                        } else {
                            return ResultList.error(5);
                        }
                    } else {
                        return ResultList.error(5);
                    }
                } else {
                    return ResultList.error(4);
                }
            } finally {
                if (source != null && !capture.keepsFrame()) {
                    source.k();
                }
            }
        }
    }

    /**
     * Computes the scores into result and returns 0, 3 when the mask is missing or cannot be
     * loaded, or 9 when its compared dimensions differ from the template's.
     */
    public final int runMatch(PendingIntentFlags flags, Mat screen, Mat templ, Mat result) {
        if (flags.hasMask()) {
            Template mask = ((Provider) flags).getResult();
            Mat maskMat;
            if (mask != null) {
                maskMat = mask.loadMat(this.imagePath, false);
            } else {
                maskMat = null;
            }
            if (maskMat == null) {
                return 3;
            } else if (maskMat.o() == templ.o() && maskMat.h() == templ.h()) {
                Imgproc.d(screen, templ, result, flags.method, maskMat);
            } else {
                return 9;
            }
        } else {
            Imgproc.c(screen, templ, result, flags.method);
        }
        return 0;
    }

    /**
     * Turns the scores into a rate and compares it with the template's threshold. Method 1 takes
     * res.c and the other methods take res.d. The point is mapped to screen coordinates only when
     * isFirstOnly is true; callers that pass false map it themselves.
     */
    public final MatchResult buildResult(PendingIntentFlags flags, Mat result, Q8.g_2 templSize, int pos, boolean isFirstOnly) {
        Core.a_2 res = null;
        Q8.c_2 point = null;
        double detectRate = 0;

        if (flags.hasMask() && flags.method == 5) {
            // With a mask and method 5, invalid entries are set to 0 before the scores are read.
            ImageHelpers.replaceInvalid(result.a, (float) 0.0);
        }

        res = Core.b(result);
        point = flags.method == 1 ? res.c : res.d;

        // Method 1 scores lower for better matches, so it is inverted
        if (flags.method == 1) {
            detectRate = 1 - res.a;
            if (flags.method == 1) {
                // Cubing makes the rate drop quickly as the score rises: res.a of 0.05 gives 0.95,
                // which becomes about 0.857.
                detectRate = Math.pow(detectRate, 3);
            }
        } else {
            detectRate = res.b;
        }

        // A below-threshold result carries code 7 and has no point or size.
        if (detectRate < flags.threshold) {
            return new MatchResult(false, 7, null, null, detectRate);
        } else {
            if (isFirstOnly) {
                mapToScreen(point, templSize, this.scale);
            }
            return new MatchResult(true, 0, point, templSize, detectRate);
        }
    }

    /**
     * All or nothing: returns null as soon as any template fails to load, and the callers then
     * report code 3.
     */
    public final Mat[] loadTemplates(Template[] templates) {
        Mat[] templMats = null;
        Mat templMat = null;

        synchronized (this) {
            templMats = new Mat[templates.length];

            for (int i = 0; i < templates.length; ++i) {
                templMat = templates[i].loadMat(this.imagePath, false);
                if (templMat == null) {
                    return null;
                }
                templMats[i] = templMat;
            }

            return templMats;
        }
    }
}
