package imagefilter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.capture.FrameCache;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import imagefilter.FileBitmapIo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;

/** Templates for image matching: loaded from the app's image files, filtered by their spec, cached. */
@RunWith(RobolectricTestRunner.class)
public class ImageSourceTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final FileBitmapIo io = new FileBitmapIo();
    private final FrameCache cache = new FrameCache(null);

    /** Saves a w x h image of one BGR colour as the app does: a header naming the resource, then PNG. */
    private File save(String name, String ref, int w, int h, Scalar bgr) throws IOException {
        MatOfByte png = new MatOfByte();
        Imgcodecs.imencode(".png", new Mat(h, w, CvType.CV_8UC3, bgr), png);
        File file = new File(dir.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            io.write(out, ref);
            out.write(png.toArray());
        }
        return file;
    }

    private static class ImageSource extends ImageSourceBase {
        ImageSource(FrameCache cache, FileBitmapIo io, DrawState spec) {
            super(cache, io, null, spec);
        }
    }

    @Test
    public void anImageTemplateIsReadFilteredAndCached() throws IOException {
        save("button", "ref-1", 20, 10, new Scalar(255, 0, 0));
        DrawState spec = new DrawState(0, "button", 2.0, 2.0, 0);
        ImageSource source = new ImageSource(cache, io, spec);

        Mat template = source.load(dir.getRoot().getPath(), false);

        // Scaled twice in both directions, RGBA with blue in the third channel.
        assertEquals(40, template.cols());
        assertEquals(20, template.rows());
        assertEquals(0xFF0000FF, ImageHelpers.u(template, 5, 5));
        // A second load comes from the cache, without the file.
        new File(dir.getRoot(), "button").delete();
        assertSame(template, source.load(dir.getRoot().getPath(), false));
        // A forced reload drops the cached one and finds no file now.
        assertNull(source.load(dir.getRoot().getPath(), true));
    }

    @Test
    public void anUnfilteredTemplateIsCachedUnderItsNameAndAMissingFileGivesNone() throws IOException {
        save("plain", null, 3, 3, new Scalar(0, 255, 0));
        ImageSource source = new ImageSource(cache, io, new DrawState(0, "plain", 1.0, 1.0, 0));

        Mat template = source.load(dir.getRoot().getPath(), false);

        assertSame(template, cache.get("plain"));
        assertEquals(0xFF00FF00, ImageHelpers.u(template, 1, 1));
        assertNull(new ImageSource(cache, io, new DrawState(0, "none", 1.0, 1.0, 0)).load(dir.getRoot().getPath(), false));
        assertNull(new ImageSource(cache, io, new DrawState(0, "none", 1.0, 1.0, 0)).load(null, false));
    }

    @Test
    public void aFileSavedForAnotherResourceIsNotTaken() throws IOException {
        save("logo", "ref-1", 4, 4, new Scalar(0, 0, 255));

        assertTrue(io.loadFromSource(dir.getRoot().getPath(), "logo", "ref-2").empty());
        assertEquals(0xFFFF0000, ImageHelpers.u(io.loadFromSource(dir.getRoot().getPath(), "logo", "ref-1"), 0, 0));
        // Through the stream Glide reads, the header is skipped and the PNG signature comes first.
        byte[] head = new byte[4];
        assertEquals(4, io.openStream(dir.getRoot(), "logo").read(head));
        assertEquals('P', head[1]);
    }

    @Test
    public void aSolidColourTemplateIsMadeOfItsColourAndSize() {
        DrawState spec = new DrawState(2, "#ff336699", 1.0, 1.0, 0);
        spec.color = "#ff336699";
        spec.width = 6;
        spec.height = 0;
        SolidColorSource source = new SolidColorSource(cache, io, spec);

        Mat template = source.load(null, false);

        assertEquals(6, template.cols());
        assertEquals(1, template.rows());
        assertEquals(0xFF336699, ImageHelpers.u(template, 5, 0));
        assertEquals(1, source.method);
        assertSame(template, source.load(null, false));
    }

    @Test
    public void bitmapsAndMatsConvertBothWays() {
        Mat mat = new Mat(2, 3, CvType.CV_8UC4, new Scalar(10, 20, 30, 255));
        Bitmap bitmap = io.toBitmap(mat);
        assertEquals(3, bitmap.getWidth());
        assertEquals(0xFF0A141E, bitmap.getPixel(2, 1));
        Mat back = io.toMat(bitmap);
        assertNotSame(mat, back);
        assertEquals(0xFF0A141E, ImageHelpers.u(back, 2, 1));
        assertTrue(io.writeMat(dir.getRoot().getPath() + "/out", "shot", back, ".png"));
        assertEquals(0xFF0A141E, ImageHelpers.u(io.readMat(dir.getRoot().getPath() + "/out", "shot", ".png"), 0, 0));
    }
}
