package app.ui2;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import app.capture.listener.BitmapIo;
import app.fileutil.ResourceStorage;

/**
 * The image resources of a macro: each is a file in the macro's folder, named after the resource
 * with ".png", holding a header line with the resource's own reference (perRef) and the image as
 * PNG. The app's original encrypted image format is not in the tree: images are kept in this plain
 * format, and a file saved for another reference is not taken as the resource's image.
 */
public final class EncryptedImageCodec {
    public static final String IMAGE_EXTENSION = ".png";

    public final ResourceStorage storage;
    public final BitmapIo io;

    public EncryptedImageCodec(ResourceStorage storage, BitmapIo io) {
        this.storage = storage;
        this.io = io;
    }

    public Mat toMat(Bitmap bitmap) {
        return io.toMat(bitmap);
    }

    public Bitmap toBitmap(Mat mat) {
        return io.toBitmap(mat);
    }

    /** The image resource name of the macro in folder relativePath; null when there is none. */
    public Bitmap loadBitmap(String relativePath, String name, String perRef) {
        Mat image = io.loadFromSource(storage.getDirFor(relativePath).getPath(), name + IMAGE_EXTENSION, perRef);
        if (image.empty()) {
            image.release();
            return null;
        }
        Bitmap bitmap = io.toBitmap(image);
        image.release();
        return bitmap;
    }

    /** The image in the file at path; null when there is none. */
    public Bitmap loadBitmap(String path, String perRef) {
        File file = new File(path);
        Mat image = io.loadFromSource(file.getParent(), file.getName(), perRef);
        if (image.empty()) {
            image.release();
            return null;
        }
        Bitmap bitmap = io.toBitmap(image);
        image.release();
        return bitmap;
    }

    public Bitmap decodeImage(String relativePath, String name, String perRef) {
        return loadBitmap(relativePath, name, perRef);
    }

    /** Saves an RGBA image as the image resource name of the macro in folder relativePath. */
    public boolean saveImage(String relativePath, String name, Mat image, String perRef) {
        File dir = storage.getDirFor(relativePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        Mat bgra = new Mat();
        Imgproc.cvtColor(image, bgra, image.channels() == 4 ? Imgproc.COLOR_RGBA2BGRA : Imgproc.COLOR_RGB2BGR);
        MatOfByte encoded = new MatOfByte();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + IMAGE_EXTENSION))) {
            if (!Imgcodecs.imencode(IMAGE_EXTENSION, bgra, encoded)) {
                return false;
            }
            io.write(out, perRef);
            out.write(encoded.toArray());
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            bgra.release();
            encoded.release();
        }
    }
}
