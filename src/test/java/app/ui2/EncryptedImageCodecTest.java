package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.view.WindowManager;

import app.capture.ContextHolder;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import imagefilter.FileBitmapIo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A captured image saved as an image resource of a macro, and read back as the resource. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedImageCodecTest {

    private static EncryptedImageCodec codec() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo device = new DeviceInfo(app, app.getPackageManager(),
                (WindowManager) app.getSystemService(Context.WINDOW_SERVICE),
                (PowerManager) app.getSystemService(Context.POWER_SERVICE),
                (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE),
                new ContextHolder(app), new byte[0]);
        return new EncryptedImageCodec(new ResourceStorage(device, null, null, null), new FileBitmapIo());
    }

    @Test
    public void aSavedImageIsReadBackAsItsResource() {
        EncryptedImageCodec codec = codec();
        // Blue, with one red pixel at (3, 1), as a frame holds it (RGBA).
        Mat frame = new Mat(4, 6, CvType.CV_8UC4, new Scalar(0, 0, 255, 255));
        frame.put(1, 3, new byte[] { (byte) 255, 0, 0, (byte) 255 });

        assertTrue(codec.saveImage("macro1", "button", frame, "ref-1"));
        assertTrue(new File(codec.storage.getDirFor("macro1"), "button.png").isFile());

        Bitmap image = codec.decodeImage("macro1", "button", "ref-1");
        assertEquals(6, image.getWidth());
        assertEquals(4, image.getHeight());
        assertEquals(0xFFFF0000, image.getPixel(3, 1));
        assertEquals(0xFF0000FF, image.getPixel(0, 0));

        // The Mat the matcher works on holds the same pixels.
        Mat back = codec.toMat(image);
        assertEquals(255, (int) back.get(1, 3)[0]);
        assertEquals(255, (int) back.get(0, 0)[2]);
    }

    @Test
    public void anImageSavedForAnotherResourceOrMissingIsNotTaken() {
        EncryptedImageCodec codec = codec();
        Mat frame = new Mat(2, 2, CvType.CV_8UC4, new Scalar(10, 20, 30, 255));
        assertTrue(codec.saveImage("macro2", "icon", frame, "ref-a"));

        assertNull(codec.loadBitmap("macro2", "icon", "ref-b"));
        assertNull(codec.loadBitmap("macro2", "other", "ref-a"));
        assertEquals(0xFF0A141E, codec.loadBitmap("macro2", "icon", "ref-a").getPixel(1, 1));
    }

    @Test
    public void aMacrosPreviewIsReadFromItsFilePath() {
        EncryptedImageCodec codec = codec();
        Mat frame = new Mat(3, 3, CvType.CV_8UC4, new Scalar(0, 255, 0, 255));
        assertTrue(codec.saveImage("macro3", "macro3", frame, null));

        String path = codec.storage.getPngFile("macro3").getAbsolutePath();
        assertEquals(0xFF00FF00, codec.loadBitmap(path, null).getPixel(2, 2));
        assertNull(codec.loadBitmap(codec.storage.getPngFile("macro4").getAbsolutePath(), null));
    }
}
