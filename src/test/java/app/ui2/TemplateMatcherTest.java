package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.capture.CaptureController2;
import app.capture.FrameCache;
import app.factory.AppComponent;
import com.obrimex.mobile.EMMApplication;
import cv.geometry.Rect2;
import device.FrameServer;
import imagefilter.FileBitmapIo;
import imagefilter2.DrawState;
import imagefilter2.MatchResult;
import imagefilter2.SolidColorSource;
import imagefilter2.Template;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finding a template on the frames of the capture the "CaptureMode" setting picks (here the device's socket). */
@RunWith(RobolectricTestRunner.class)
public class TemplateMatcherTest {
    private ServerSocket server;

    @After
    public void stopDevice() throws IOException {
        System.clearProperty("obrimex.device.port");
        if (server != null) server.close();
    }

    /** The graph's capture in socket mode, connected to a device showing a black screen with a red w x h patch at x, y. */
    private CaptureController2 deviceShowing(int x, int y, int w, int h) throws Exception {
        BufferedImage screen = new BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB);
        for (int j = 0; j < 60; j++) {
            for (int i = 0; i < 40; i++) screen.setRGB(i, j, i >= x && i < x + w && j >= y && j < y + h ? 0xFFFF0000 : 0xFF000000);
        }
        server = FrameServer.start(screen, 0);
        System.setProperty("obrimex.device.port", String.valueOf(server.getLocalPort()));
        AppComponent graph = EMMApplication.instance.getAppComponent();
        graph.sessionProvider.get().prefs.putValue("CaptureMode", 1);
        // The device stand-in listens on loopback, where this machine's name may not lead.
        ((SocketClient) graph.socketCaptureProvider.get().reader).localAddress = InetAddress.getLoopbackAddress();
        CaptureController2 capture = graph.createCaptureController();
        assertSame(graph.socketCaptureProvider.get(), capture.currentState());
        assertFalse(capture.usesDefaultMode());
        capture.setRunning(false);
        for (int i = 0; i < 100 && !capture.currentState().isStarted(); i++) Thread.sleep(50);
        assertTrue(capture.currentState().isStarted());
        return capture;
    }

    private static SolidColorSource redPatch(FrameCache cache, int w, int h) {
        DrawState spec = new DrawState(2, "#ffff0000", 1.0, 1.0, 0);
        spec.color = "#ffff0000";
        spec.width = w;
        spec.height = h;
        spec.threshold = 0.9;
        return new SolidColorSource(cache, new FileBitmapIo(), spec);
    }

    @Test
    public void aColourPatchOnTheDevicesScreenIsFoundWhereItIs() throws Exception {
        CaptureController2 capture = deviceShowing(10, 20, 4, 3);
        TemplateMatcher matcher = new TemplateMatcher(capture, new FileBitmapIo());
        FrameCache cache = new FrameCache(capture);
        matcher.setProcessor(cache);

        MatchResult[] found = matcher.matchFirst(new Rect2(0, 0, 40, 60), new Template[] { redPatch(cache, 4, 3) });
        assertTrue(found[0].success);
        assertEquals(10, found[0].location.x, 0);
        assertEquals(20, found[0].location.y, 0);

        // Searched in a region that leaves it out, the patch is not found (code 7) ...
        assertEquals(7, matcher.matchFirst(new Rect2(20, 0, 20, 60), new Template[] { redPatch(cache, 4, 3) })[0].code);
        // ... and a template larger than the region cannot be placed (code 8).
        assertEquals(8, matcher.matchFirst(new Rect2(0, 0, 3, 3), new Template[] { redPatch(cache, 4, 3) })[0].code);
    }

    @Test
    public void everyPlaceOfARepeatedPatchIsFoundOnce() throws Exception {
        CaptureController2 capture = deviceShowing(5, 5, 2, 2);
        TemplateMatcher matcher = new TemplateMatcher(capture, new FileBitmapIo());
        FrameCache cache = new FrameCache(capture);
        matcher.setProcessor(cache);

        MatchResult[] found = matcher.matchOne(new Rect2(0, 0, 40, 60), new Template[] { redPatch(cache, 1, 1) });
        // A 2 x 2 patch holds four 1 x 1 places, each reported once.
        assertEquals(4, found.length);
        for (MatchResult result : found) {
            assertTrue(result.success);
            assertTrue(result.location.x >= 5 && result.location.x <= 6 && result.location.y >= 5 && result.location.y <= 6);
        }
    }
}
