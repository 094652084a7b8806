/*
 * Final subclass of OpenCV Mat that adds no fields or methods.
 */
package cv.geometry;

import org.opencv.core.Mat;

public final class Matrix2 extends Mat {
}
