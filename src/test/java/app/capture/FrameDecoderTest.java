package app.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import app.capture.listener.CaptureListenerRegistry;
import app.data.DeviceInfo;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import device.FrameServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The socket capture source, fed by the device stand-in that serves an image as frames. */
@RunWith(RobolectricTestRunner.class)
public class FrameDecoderTest {
    private ServerSocket server;

    @After
    public void stopServer() throws IOException {
        if (server != null) server.close();
    }

    private static DeviceInfo device() {
        Application app = RuntimeEnvironment.getApplication();
        return new DeviceInfo(app, app.getPackageManager(),
                (WindowManager) app.getSystemService(Context.WINDOW_SERVICE),
                (PowerManager) app.getSystemService(Context.POWER_SERVICE),
                (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE),
                new ContextHolder(app), new byte[0]);
    }

    /** Black, with one red pixel at x, y. */
    private static BufferedImage image(int width, int height, int x, int y) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) image.setRGB(i, j, 0xFF000000);
        }
        image.setRGB(x, y, 0xFFFF0000);
        return image;
    }

    private FrameDecoder connectTo(BufferedImage image, DeviceInfo device) throws IOException {
        server = FrameServer.start(image, 0);
        FrameDecoder decoder = new FrameDecoder(new SocketRegistry(server.getLocalPort()), device);
        assertFalse(decoder.isStarted());
        decoder.postFrameUpdate(false);
        assertTrue(decoder.isStarted());
        return decoder;
    }

    @Test
    public void framesFromTheDeviceAreFoundOnByColour() throws IOException {
        DeviceInfo device = device();
        assertTrue(device.isPortrait());
        FrameDecoder decoder = connectTo(image(8, 12, 5, 7), device);

        Mat frame = decoder.acquireFrame(1000);
        assertEquals(12, frame.rows());
        assertEquals(8, frame.cols());
        assertEquals(CvType.CV_8UC4, frame.type());
        assertEquals(0xFFFF0000, ImageHelpers.u(frame, 5, 7));
        assertArrayEquals(new int[] { 5, 7 }, ImageHelpers.findPoint(frame, 0, 0, 8, 12, 0xFFFF0000, 0));

        // Each request gets a frame of its own.
        Mat second = decoder.acquireFrame(1000);
        assertEquals(0xFFFF0000, ImageHelpers.u(second, 5, 7));
        decoder.stopCapture();
        assertFalse(decoder.isStarted());
    }

    @Test
    public void aFrameAcrossTheDeviceIsTurnedUpright() throws IOException {
        FrameDecoder decoder = connectTo(image(12, 8, 2, 1), device());
        Mat frame = decoder.acquireFrame(1000);
        // Turned a quarter clockwise: 12 x 8 becomes 8 x 12 and x, y becomes 8 - 1 - y, x.
        assertEquals(8, frame.cols());
        assertEquals(12, frame.rows());
        assertEquals(0xFFFF0000, ImageHelpers.u(frame, 6, 2));
    }

    @Test
    public void rejectedHeadersGiveNoFrameAndDropTheInput() {
        DeviceInfo device = device();
        // Width 0, an unknown format, and a payload shorter than the header says. Each request
        // drops stale input first, and each rejection drops what is left.
        ScriptedRegistry zeroWidth = new ScriptedRegistry(header(0, 4, 1));
        assertNull(new FrameDecoder(zeroWidth, device).acquireFrame(0));
        assertEquals(2, zeroWidth.drains);

        ScriptedRegistry unknownFormat = new ScriptedRegistry(header(2, 2, 9));
        assertNull(new FrameDecoder(unknownFormat, device).acquireFrame(0));
        assertEquals(2, unknownFormat.drains);

        ScriptedRegistry shortPayload = new ScriptedRegistry(header(2, 2, 1), new byte[3]);
        assertNull(new FrameDecoder(shortPayload, device).acquireFrame(0));
        assertEquals(2, shortPayload.drains);
        assertEquals("s\r\n", shortPayload.sent.toString());
    }

    private static byte[][] header(int width, int height, int format) {
        ByteOrder le = ByteOrder.LITTLE_ENDIAN;
        return new byte[][] {
                ByteBuffer.allocate(4).order(le).putInt(width).array(),
                ByteBuffer.allocate(4).order(le).putInt(height).array(),
                ByteBuffer.allocate(4).order(le).putInt(format).array() };
    }

    /** Answers reads from prepared byte blocks, one block a read, and counts the drains. */
    private static final class ScriptedRegistry extends SocketRegistry {
        final ArrayDeque<byte[]> blocks = new ArrayDeque<>();
        final StringBuilder sent = new StringBuilder();
        int drains;

        ScriptedRegistry(byte[][] header, byte[]... rest) {
            super(0);
            for (byte[] b : header) blocks.add(b);
            for (byte[] b : rest) blocks.add(b);
        }

        @Override public void send(String text) { sent.append(text); }
        @Override public byte[] read(int count) { return blocks.poll(); }
        @Override public void drain() { drains++; }
    }

    /** A plain socket connection to the device stand-in on this machine. */
    private static class SocketRegistry implements CaptureListenerRegistry {
        final int port;
        Socket socket;

        SocketRegistry(int port) {
            this.port = port;
        }

        @Override public void connectAsync() {
            try {
                socket = new Socket(InetAddress.getLoopbackAddress(), port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override public void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }

        @Override public void send(String text) {
            try {
                socket.getOutputStream().write(text.getBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override public byte[] read(int count) {
            try {
                byte[] out = new byte[count];
                InputStream in = socket.getInputStream();
                int n = 0;
                while (n < count) {
                    int r = in.read(out, n, count - n);
                    if (r <= 0) return null;
                    n += r;
                }
                return out;
            } catch (IOException e) {
                return null;
            }
        }

        @Override public void drain() {
            try {
                InputStream in = socket.getInputStream();
                in.skip(in.available());
            } catch (IOException ignored) {
            }
        }

        @Override public void addListener(CaptureListener listener) {}
        @Override public void removeListener(CaptureListener listener) {}
        @Override public boolean isConnected() { return socket != null && socket.isConnected(); }
        @Override public int getState() { return isConnected() ? 1 : 0; }
        @Override public int getPort() { return port; }
        @Override public int getTimeout() { return 0; }
    }
}
