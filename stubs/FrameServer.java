// Stand-in for the device whose screen the socket capture source reads (app/capture/FrameDecoder):
// it serves one image file as frames on this machine. Not part of the app.
// Run: java stubs/FrameServer.java <image.png> <port>
// Protocol: each "s\r\n" from the client is answered with width, height and format as 4-byte
// little-endian ints (format 1: RGBA, 4 bytes a pixel), then the pixels row by row.

import java.awt.image.BufferedImage;
import java.io.File;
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
        BufferedImage image = ImageIO.read(new File(args[0]));
        int port = Integer.parseInt(args[1]);
        byte[] frame = encode(image);
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            System.out.println("serving " + args[0] + " on " + server.getLocalPort());
            while (true) {
                try (Socket client = server.accept()) {
                    serve(client, frame);
                } catch (Exception e) {
                    System.out.println("client gone: " + e.getMessage());
                }
            }
        }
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

    static void serve(Socket client, byte[] frame) throws Exception {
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
