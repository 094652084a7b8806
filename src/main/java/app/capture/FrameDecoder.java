/*
 * Pulls camera frames over a connection held by a CaptureListenerRegistry and turns each one into
 * an OpenCV Mat. Each request drains stale bytes, sends a request line, and reads a 12-byte header
 * of three little-endian ints: width, height and format. It then reads a payload whose size
 * follows from them, wraps it in a Mat, converts its colour when the format needs it, and rotates
 * it to match the device orientation. The running and started states mirror the connection, and
 * the stream-control methods do nothing because frames are fetched one request at a time.
 */
package app.capture;

import app.capture.listener.CameraSource;
import app.capture.listener.CaptureListenerRegistry;
import app.data.DeviceInfo;

import android.content.Intent;
import android.media.Image;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class FrameDecoder implements CameraSource {

    public final CaptureListenerRegistry reader;
    public final DeviceInfo logger;

    public FrameDecoder(CaptureListenerRegistry captureListenerRegistry, DeviceInfo deviceInfo) {
        this.reader = captureListenerRegistry;
        this.logger = deviceInfo;
    }

    @Override // app.capture.listener.CameraSource
    public final void setPermissionData(Intent intent) {
        throw null;
    }

    @Override
    public final void postFrameUpdate(boolean force) {
        CaptureListenerRegistry registry = this.reader;
        if (registry.isConnected()) {
            return;
        }
        registry.connectAsync();
    }

    @Override
    public final boolean isRunning() {
        return this.reader.isConnected();
    }

    @Override
    public final boolean hasNoPermission() {
        return false;
    }

    @Override
    public final void stopCapture() {
        this.reader.close();
    }

    @Override
    public final boolean isStarted() {
        return this.reader.isConnected();
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final Mat acquireFrame(int index) {
        Mat frame;
        // Requests are serialized on this object so that one caller's header and payload are not
        // interleaved with another's on the shared connection.
        synchronized (this) {
            // Leftover bytes from an earlier partial or failed reply are discarded first, so the
            // header is read from the start of this reply.
            this.reader.drain();
            this.reader.send("s\r\n");
            byte[] widthBytes = this.reader.read(4);
            byte[] heightBytes = this.reader.read(4);
            byte[] formatBytes = this.reader.read(4);
            frame = null;
            // A missing header field, a non-positive value or a bad size drains the connection and
            // returns null.
            if (widthBytes != null && heightBytes != null && formatBytes != null) {
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                int width = ByteBuffer.wrap(widthBytes).order(order).getInt();
                int height = ByteBuffer.wrap(heightBytes).order(order).getInt();
                int format = ByteBuffer.wrap(formatBytes).order(order).getInt();
                if (width > 0 && height > 0 && format > 0) {
                    // The product is computed as a long so that large dimensions cannot overflow
                    // before the range check.
                    long pixelCount = (long) width * height;
                    int conversion = 5;
                    // Bytes per pixel of the frame format
                    int bytesPerPixel;
                    // Formats 1, 2 and 5 give 4 bytes per pixel, 3 gives 3 and 4 gives 2. Any
                    // other format gives 0, which makes size 0 and ends the request.
                    if (format != 1 && format != 2) {
                        if (format == 3) {
                            bytesPerPixel = 3;
                        } else if (format == 4) {
                            bytesPerPixel = 2;
                        } else if (format != 5) {
                            bytesPerPixel = 0;
                        } else {
                            bytesPerPixel = 4;
                        }
                    } else {
                        bytesPerPixel = 4;
                    }
                    // For example, 640 by 480 in format 3 needs 307200 × 3 = 921600 bytes.
                    long size = pixelCount * bytesPerPixel;
                    if (size <= 0 || size > Integer.MAX_VALUE) {
                        this.reader.drain();
                    } else {
                        byte[] data = this.reader.read((int) size);
                        // A short read is treated like a failed one, so the Mat is only ever
                        // filled from a complete payload.
                        if (data == null || data.length != size) {
                            this.reader.drain();
                        } else {
                            int channelBytes;
                            if (format != 1 && format != 2) {
                                if (format == 3) {
                                    channelBytes = 3;
                                } else if (format == 4) {
                                    channelBytes = 2;
                                } else if (format != 5) {
                                    channelBytes = 0;
                                } else {
                                    channelBytes = 4;
                                }
                            } else {
                                channelBytes = 4;
                            }
                            // The Mat type follows the byte count: 2, 3 and 4 bytes map to 8-bit
                            // images with that many channels.
                            frame = new Mat(height, width, channelBytes != 2 ? channelBytes != 3 ? channelBytes != 4 ? 0 : CvType.CV_8UC4 : CvType.CV_8UC3 : CvType.CV_8UC2);
                            frame.put(0, 0, data);
                            // Color conversion code, -1 when none is needed
                            if (format != 3) {
                                if (format != 4) {
                                    if (format != 5) {
                                        conversion = -1;
                                    }
                                } else {
                                    conversion = 19;
                                }
                            } else {
                                conversion = 0;
                            }
                            if (conversion != -1) {
                                Mat converted = new Mat();
                                Imgproc.cvtColor(frame, converted, conversion);
                                // The source Mat is released after each conversion or rotation so
                                // that its native memory is not left behind.
                                frame.release();
                                frame = converted;
                            }
                            boolean portrait = this.logger.isPortrait();
                            // For example, a frame 480 wide and 640 tall on a landscape device is
                            // rotated with code 2 into 640 by 480; on a portrait device, a wide
                            // frame is rotated with code 0.
                            if (!portrait && frame.cols() < frame.rows() || portrait && frame.cols() > frame.rows()) {
                                Mat rotated = new Mat();
                                Core.rotate(frame, rotated, !portrait ? 2 : 0);
                                frame.release();
                                frame = rotated;
                            }
                        }
                    }
                } else {
                    this.reader.drain();
                }
            } else {
                this.reader.drain();
            }
        }
        return frame;
    }

    @Override
    public final boolean canCapture() {
        return false;
    }

    @Override
    public final Image acquireImage() {
        return null;
    }

    @Override
    public final void pauseCapture() {
        // Frames are pulled one request at a time, so there is no stream to pause.
    }

    @Override
    public final void notifyCaptureReset() {
        // The connection carries no display state that a reset would have to rebuild.
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setActive(boolean suspended) {
    }
}
