package com.obrimex.mobile.core.viewmodels.floatVM.misc;

import app.model7.TemplateMatchMethod;
import cv.geometry.Rect2;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Pixel and region helpers on captured frames. Frames are RGBA (four channels), three-channel
 * frames are read as RGB and one-channel frames as grey; colours are ARGB ints.
 */
public final class ImageHelpers {
    private ImageHelpers() {}

    /** Euclidean distance of the red, green and blue parts. */
    public static double rgbDistance(int c1, int c2) {
        int dr = ((c1 >> 16) & 0xFF) - ((c2 >> 16) & 0xFF);
        int dg = ((c1 >> 8) & 0xFF) - ((c2 >> 8) & 0xFF);
        int db = (c1 & 0xFF) - (c2 & 0xFF);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** Euclidean distance of the alpha, red, green and blue parts. */
    public static double argbDistance(int c1, int c2) {
        int da = ((c1 >>> 24) & 0xFF) - ((c2 >>> 24) & 0xFF);
        double rgb = rgbDistance(c1, c2);
        return Math.sqrt(rgb * rgb + da * da);
    }

    /** Mode 0 of the colour checks: red, green and blue only. */
    public static double colorDistance(int c1, int c2) {
        return rgbDistance(c1, c2);
    }

    /** Mode 3 of the colour checks: alpha counts too. */
    public static double perceptualDistance(int c1, int c2) {
        return argbDistance(c1, c2);
    }

    /** The OpenCV normed method for a template match method. */
    public static int toMethodCode(TemplateMatchMethod method) {
        switch (method) {
            case TM_CCORR:
                return Imgproc.TM_CCORR_NORMED;
            case TM_SQDIFF:
                return Imgproc.TM_SQDIFF_NORMED;
            default:
                return Imgproc.TM_CCOEFF_NORMED;
        }
    }

    /** A four-channel Mat of the given size filled with one ARGB colour. */
    public static Mat createSolidMat(int color, int width, int height) {
        return new Mat(height, width, CvType.CV_8UC4,
                new Scalar((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, (color >>> 24) & 0xFF));
    }

    /**
     * A copy of the part of source inside rect (all of it when rect is null), clipped to the frame,
     * scaled by scale when it is positive and not 1. Null when nothing of rect lies in the frame.
     */
    public static Mat cropAndScale(Mat source, Rect2 rect, double scale, int interpolation) {
        Mat part;
        if (rect == null) {
            part = source.clone();
        } else {
            int left = Math.max(0, rect.x);
            int top = Math.max(0, rect.y);
            int right = Math.min(source.cols(), rect.x + rect.width);
            int bottom = Math.min(source.rows(), rect.y + rect.height);
            if (right <= left || bottom <= top) return null;
            Mat sub = source.submat(new Rect(left, top, right - left, bottom - top));
            part = sub.clone();
            sub.release();
        }
        if (scale > 0 && scale != 1) {
            Mat scaled = resize(part, null, scale, interpolation);
            part.release();
            part = scaled;
        }
        return part;
    }

    public static Mat cropScaled(Mat source, Rect2 rect, float scale, int interpolation) {
        return cropAndScale(source, rect, scale, interpolation);
    }

    public static Mat resize(Mat source, double scale) {
        return resize(source, null, scale, Imgproc.INTER_LINEAR);
    }

    /** A resized copy: to size when given, else by scale in both directions. */
    public static Mat resize(Mat source, Size size, double scale, int interpolation) {
        Mat result = new Mat();
        if (size != null) {
            Imgproc.resize(source, result, size, 0, 0, interpolation);
        } else {
            Imgproc.resize(source, result, new Size(), scale, scale, interpolation);
        }
        return result;
    }

    /** Sets NaN scores to value, so that they read as no match. */
    public static void replaceInvalid(Mat scores, float value) {
        Core.patchNaNs(scores, value);
    }

    /** The ARGB colour of the pixel at x, y. */
    public static int u(Mat frame, int x, int y) {
        double[] px = frame.get(y, x);
        if (px == null) throw new IndexOutOfBoundsException("Pixel out of frame: " + x + ", " + y);
        if (px.length == 1) {
            int v = (int) px[0];
            return 0xFF000000 | (v << 16) | (v << 8) | v;
        }
        int a = px.length > 3 ? (int) px[3] : 0xFF;
        return (a << 24) | ((int) px[0] << 16) | ((int) px[1] << 8) | (int) px[2];
    }

    /** The colours of the pixels from left, top to right, bottom (exclusive), row by row. */
    public static int[] p(Mat frame, Object registry, int left, int top, int right, int bottom) {
        int[] colors = new int[(right - left) * (bottom - top)];
        int i = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                colors[i++] = u(frame, x, y);
            }
        }
        return colors;
    }

    /** The colours at the points, given as x, y pairs. */
    public static int[] r(Mat frame, Object registry, int[] points) {
        int[] colors = new int[points.length / 2];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = u(frame, points[2 * i], points[2 * i + 1]);
        }
        return colors;
    }

    /**
     * The first pixel, row by row from left, top to right, bottom (exclusive, clipped to the
     * frame), whose colour lies within threshold of color; null when there is none.
     */
    public static int[] findPoint(Mat frame, int left, int top, int right, int bottom, int color, double threshold) {
        int r = Math.min(right, frame.cols());
        int b = Math.min(bottom, frame.rows());
        for (int y = Math.max(0, top); y < b; y++) {
            for (int x = Math.max(0, left); x < r; x++) {
                if (rgbDistance(u(frame, x, y), color) <= threshold) {
                    return new int[] { x, y };
                }
            }
        }
        return null;
    }
}
