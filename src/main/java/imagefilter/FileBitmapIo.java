package imagefilter;

import android.graphics.Bitmap;

import app.capture.listener.BitmapIo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.StandardCharsets;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * The app's image files and the conversions between Bitmaps and OpenCV Mats. Mats hold RGBA
 * pixels, as the captured frames do. An image file may start with a header line naming the
 * resource it was saved for (written by write, before the encoded image); readers skip it.
 */
public final class FileBitmapIo implements BitmapIo {
    /** Starts the header line; an encoded PNG or JPEG never starts with it. */
    static final String HEADER = "EMMIMG:";

    @Override
    public Mat toMat(Bitmap input) {
        Bitmap bitmap = input.getConfig() == Bitmap.Config.ARGB_8888 ? input : input.copy(Bitmap.Config.ARGB_8888, false);
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            rgba[i * 4] = (byte) (argb >> 16);
            rgba[i * 4 + 1] = (byte) (argb >> 8);
            rgba[i * 4 + 2] = (byte) argb;
            rgba[i * 4 + 3] = (byte) (argb >>> 24);
        }
        Mat mat = new Mat(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
        return mat;
    }

    @Override
    public Bitmap toBitmap(Mat mat) {
        Mat rgba = mat;
        if (mat.channels() == 1) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        } else if (mat.channels() == 3) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        }
        int width = rgba.cols(), height = rgba.rows();
        byte[] bytes = new byte[width * height * 4];
        rgba.get(0, 0, bytes);
        if (rgba != mat) {
            rgba.release();
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (bytes[i * 4 + 3] & 0xFF) << 24 | (bytes[i * 4] & 0xFF) << 16
                    | (bytes[i * 4 + 1] & 0xFF) << 8 | bytes[i * 4 + 2] & 0xFF;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public Bitmap loadBitmap(String folder, String filename) {
        Mat mat = readImage(new File(folder, filename), null);
        if (mat == null) {
            return null;
        }
        Bitmap bitmap = toBitmap(mat);
        mat.release();
        return bitmap;
    }

    @Override
    public Mat readMat(String folder, String filename, String imageExt) {
        return readImage(new File(folder, filename + imageExt), null);
    }

    @Override
    public Bitmap readBitmap(String folder, String filename, String imageExt) {
        return loadBitmap(folder, filename + imageExt);
    }

    /**
     * The image saved under name in folder; with a resource reference, a file saved for another
     * resource (its header names another one) is not taken. Empty when there is none.
     */
    @Override
    public Mat loadFromSource(String folder, String name, String safUri) {
        Mat image = readImage(new File(folder, name), safUri);
        return image != null ? image : new Mat();
    }

    @Override
    public boolean writeMat(String folder, String filename, Mat mat, String imageExt) {
        Mat bgra = new Mat();
        Imgproc.cvtColor(mat, bgra, mat.channels() == 4 ? Imgproc.COLOR_RGBA2BGRA : Imgproc.COLOR_RGB2BGR);
        try {
            File dir = new File(folder);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            return Imgcodecs.imwrite(new File(dir, filename + imageExt).getPath(), bgra);
        } finally {
            bgra.release();
        }
    }

    /** The file's content after its header line; null when it can't be opened. */
    @Override
    public PushbackInputStream openStream(File dir, String file) {
        try {
            PushbackInputStream in = new PushbackInputStream(new FileInputStream(new File(dir, file)), HEADER.length());
            readHeader(in);
            return in;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the header line naming the resource the image that follows is saved for. */
    @Override
    public void write(FileOutputStream fileOutputStream, String name) throws IOException {
        if (name == null || name.isEmpty()) {
            return;
        }
        fileOutputStream.write((HEADER + name + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The resource the stream's header names (the stream is then past it); null without one. */
    static String readHeader(PushbackInputStream in) throws IOException {
        byte[] start = new byte[HEADER.length()];
        int n = 0;
        while (n < start.length) {
            int r = in.read(start, n, start.length - n);
            if (r <= 0) {
                break;
            }
            n += r;
        }
        if (n < start.length || !HEADER.equals(new String(start, StandardCharsets.UTF_8))) {
            in.unread(start, 0, n);
            return null;
        }
        ByteArrayOutputStream ref = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            ref.write(c);
        }
        return ref.toString(StandardCharsets.UTF_8.name());
    }

    static Mat readImage(File file, String ref) {
        byte[] encoded;
        try (PushbackInputStream in = new PushbackInputStream(new FileInputStream(file), HEADER.length())) {
            String saved = readHeader(in);
            if (ref != null && saved != null && !saved.equals(ref)) {
                return null;
            }
            encoded = readAll(in);
        } catch (IOException e) {
            return null;
        }
        MatOfByte buffer = new MatOfByte(encoded);
        Mat decoded = Imgcodecs.imdecode(buffer, Imgcodecs.IMREAD_UNCHANGED);
        buffer.release();
        if (decoded.empty()) {
            return null;
        }
        Mat rgba = new Mat();
        int channels = decoded.channels();
        Imgproc.cvtColor(decoded, rgba, channels == 4 ? Imgproc.COLOR_BGRA2RGBA
                : channels == 3 ? Imgproc.COLOR_BGR2RGBA : Imgproc.COLOR_GRAY2RGBA);
        decoded.release();
        return rgba;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}
