package app.capture.listener;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PushbackInputStream;

import org.opencv.core.Mat;

/**
 * Interface for file input/output for Bitmap and Mat resources.
 */
public interface BitmapIo {

    /**
     * Converts between an Android Bitmap and an OpenCV Mat in both directions.
     */
    Mat toMat(Bitmap input);

    Bitmap toBitmap(Mat mat);

    Bitmap loadBitmap(String folder, String filename);

    /**
     * readMat and readBitmap take an image extension; loadBitmap does not.
     */
    Mat readMat(String folder, String filename, String imageExt);

    Bitmap readBitmap(String folder, String filename, String imageExt);

    /** The image named name in folder, or read through the document uri when one is given. */
    Mat loadFromSource(String folder, String name, String safUri);

    boolean writeMat(String folder, String filename, Mat mat, String imageExt);

    PushbackInputStream openStream(File dir, String file);

    /**
     * Only this method declares IOException; the others declare none.
     */
    void write(FileOutputStream fileOutputStream, String name) throws IOException;
}
