package com.obrimex.mobile.core.viewmodels.floatVM.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cv.geometry.Rect2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

public class ImageHelpersTest {
    @BeforeClass
    public static void loadOpenCv() {
        nu.pattern.OpenCV.loadLocally();
    }

    @Test
    public void findsTheFirstPixelOfAColourInARegion() {
        Mat frame = ImageHelpers.createSolidMat(0xFF000000, 30, 20);
        // A red square at x 12..14, y 5..7.
        frame.submat(5, 8, 12, 15).setTo(new Scalar(255, 0, 0, 255));

        assertEquals(0xFFFF0000, ImageHelpers.u(frame, 13, 6));
        assertArrayEquals(new int[] { 12, 5 }, ImageHelpers.findPoint(frame, 0, 0, 30, 20, 0xFFFA0000, 10));
        // Outside the searched region, or beyond the threshold, there is none.
        assertNull(ImageHelpers.findPoint(frame, 0, 0, 12, 20, 0xFFFF0000, 10));
        assertNull(ImageHelpers.findPoint(frame, 0, 0, 30, 20, 0xFF800000, 10));
    }

    @Test
    public void colourDistancesCountAlphaOnlyInArgbMode() {
        assertEquals(5.0, ImageHelpers.rgbDistance(0xFF000000, 0x00000304), 1e-9);
        assertEquals(Math.sqrt(25 + 255 * 255), ImageHelpers.argbDistance(0xFF000000, 0x00000304), 1e-9);
        assertEquals(0.0, ImageHelpers.colorDistance(0x12345678, 0xFF345678), 0.0);
    }

    @Test
    public void regionAndPointColoursAreReadRowByRow() {
        Mat frame = ImageHelpers.createSolidMat(0xFF0000FF, 4, 3);
        frame.put(1, 2, 0, 255, 0, 255);
        int[] colors = ImageHelpers.p(frame, null, 1, 0, 3, 2);
        assertArrayEquals(new int[] { 0xFF0000FF, 0xFF0000FF, 0xFF0000FF, 0xFF00FF00 }, colors);
        assertArrayEquals(new int[] { 0xFF00FF00, 0xFF0000FF }, ImageHelpers.r(frame, null, new int[] { 2, 1, 0, 0 }));
    }

    @Test
    public void cropIsClippedToTheFrameAndScaled() {
        Mat frame = ImageHelpers.createSolidMat(0xFFFFFFFF, 40, 30);
        Mat part = ImageHelpers.cropAndScale(frame, new Rect2(30, 20, 20, 20), 2.0, 1);
        assertEquals(20, part.cols());
        assertEquals(20, part.rows());
        assertNull(ImageHelpers.cropAndScale(frame, new Rect2(50, 0, 5, 5), 1.0, 1));
    }
}
