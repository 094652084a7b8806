// Stand-in for the device whose screen the socket capture source reads (app/capture/FrameDecoder):
// it serves one image file as frames on this machine. Not part of the app.
// Run: java stubs/device/FrameServer.java <image.png> <port>
// Protocol: each "s\r\n" from the client is answered with width, height and format as 4-byte
// little-endian ints (format 1: RGBA, 4 bytes a pixel), then the pixels row by row.

package device;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;

public final class FrameServer {
    public static void main(String[] args) throws Exception {
        ServerSocket server = start(ImageIO.read(new File(args[0])), Integer.parseInt(args[1]));
        System.out.println("serving " + args[0] + " on " + server.getLocalPort());
        Thread.currentThread().join();
    }

    /** Serves image on port (0 for any free one) of the loopback address, on a daemon thread. */
    public static ServerSocket start(BufferedImage image, int port) throws IOException {
        byte[] frame = encode(image);
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    serve(client, frame);
                } catch (IOException e) {
                    // The client went away or the server closed; wait for the next one.
                }
            }
        }, "FrameServer");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    static byte[] encode(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        ByteBuffer buf = ByteBuffer.allocate(12 + w * h * 4).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(w).putInt(h).putInt(1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = image.getRGB(x, y);
                buf.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        return buf.array();
    }

    static void serve(Socket client, byte[] frame) throws IOException {
        InputStream in = client.getInputStream();
        OutputStream out = client.getOutputStream();
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c != '\n') {
                line.append((char) c);
                continue;
            }
            if (line.toString().trim().equals("s")) {
                out.write(frame);
                out.flush();
            }
            line.setLength(0);
        }
    }
}
