/*
 * Returns a new Mat from apply and a CropFilter from getResult.
 */
package app.capture.listener;

import org.opencv.core.Mat;

import imagefilter.CropFilter;

public interface FrameFilter {
	Mat apply(final Mat mat);
	CropFilter getResult();
}
