package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import app.factory.AppComponent;
import app.overlay.PointerEvent;
import app.ui2.SocketClient;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import device.FrameServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Snipping the screen around a tapped point for the screen that asked, through the graph's capture controller. */
@RunWith(RobolectricTestRunner.class)
public class CaptureControllerTest {
    private ServerSocket server;

    @After
    public void stopDevice() throws IOException {
        System.clearProperty("obrimex.device.port");
        if (server != null) server.close();
    }

    @Test
    public void aTappedPointIsSnippedFromTheScreenForTheCallerThatAsked() throws Exception {
        // The device shows black with a red square from (8, 18) to (16, 26).
        BufferedImage screen = new BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB);
        for (int j = 0; j < 60; j++) {
            for (int i = 0; i < 40; i++) screen.setRGB(i, j, i >= 8 && i < 16 && j >= 18 && j < 26 ? 0xFFFF0000 : 0xFF000000);
        }
        server = FrameServer.start(screen, 0);
        System.setProperty("obrimex.device.port", String.valueOf(server.getLocalPort()));
        AppComponent graph = EMMApplication.instance.getAppComponent();
        graph.sessionProvider.get().prefs.putValue("CaptureMode", 1);
        // The device stand-in listens on loopback, where this machine's name may not lead.
        ((SocketClient) graph.socketCaptureProvider.get().reader).localAddress = InetAddress.getLoopbackAddress();
        CaptureController controller = (CaptureController) graph.messageProvider.get();
        controller.screenCapturer.setRunning(false);
        for (int i = 0; i < 100 && !controller.screenCapturer.currentState().isRunning(); i++) Thread.sleep(50);

        List<Object[]> told = new ArrayList<>();
        controller.addListener((id, frame, rect, size) -> {
            told.add(new Object[] { id, frame == null ? null : ImageHelpers.u(frame, 0, 0), rect == null ? null : new Rect(rect) });
            return true;
        });
        // Mode 1: a point; the popup that takes the tap shows.
        controller.onCaptureDone(1.0, 1, "shot-1");
        assertNotNull(controller.view.popup);
        Point tap = new Point(12, 22);
        controller.onPointerEvent(new PointerEvent(tap));
        for (int i = 0; i < 100 && told.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(1, told.size());
        assertEquals("shot-1", told.get(0)[0]);
        Rect snipped = (Rect) told.get(0)[2];
        assertTrue(snipped.contains(tap.x, tap.y));
        assertEquals(snipped.width(), snipped.height());
        // The snip's corner lies inside the red square the tap was in.
        assertEquals(0xFFFF0000, told.get(0)[1]);

        // Tapping the popup's bar instead cancels: the caller is told, with no frame and no region.
        controller.onBarTapped();
        assertEquals(2, told.size());
        assertNull(told.get(1)[1]);
        assertNull(told.get(1)[2]);
    }
}
