/*
 * Drives MediaProjection screen capture and turns frames into OpenCV Mats. setPermissionData
 * stores the consent Intent. reset then creates the projection, a background HandlerThread and an
 * ImageReader-backed VirtualDisplay. FrameListener runs on that thread and keeps only the newest
 * Image in a one-slot queue, which acquireFrame and acquireImage poll from caller threads.
 * pauseCapture and stopCapture tear down through stopProjection, and ProjectionCallback.onStop
 * cleans up when the projection ends. The flags are volatile because the main thread, the capture
 * thread and callers all read them.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.opencv.core.Mat;

import android.os.Build;
import app.data.DeviceInfo;
import app.prefs2.Settings2;
import cv.geometry.MatTypes;

public final class ScreenCapture extends CaptureStateBase {
    /**
     * Written by setActive and returned by isActive. It does not affect frame delivery.
     */
    public volatile boolean paused;
    /**
     * While this is false, FrameListener ignores new images. stopProjection clears it first so no
     * frame is queued during teardown.
     */
    public volatile boolean ready;
    /**
     * Holds at most one pending frame because its capacity is 1. The producer empties it before
     * each offer, so the newest frame replaces an older one.
     */
    public final LinkedBlockingQueue frames;
    /**
     * A holder with no image that serves as a sentinel. A consumer that polls it returns null
     * instead of a frame.
     */
    public final app.capture.ScreenCapture.FrameHolder endMarker;
    public final Context context;
    public final DeviceInfo resources;
    public final Settings2 settings;
    public final Handler mainHandler;
    public final MediaProjectionManager projectionManager;
    /**
     * True from createDisplay until stopProjection halts or onStop runs. While true,
     * postFrameUpdate and reset do nothing.
     */
    public volatile boolean started;
    public volatile Intent permissionData;
    public MediaProjection projection;
    public ProjectionCallback projectionCallback;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;
    public FrameListener imageListener;
    public Handler captureHandler;
    public HandlerThread captureThread;
    public int width;
    public int height;

    public ScreenCapture(Context context, DeviceInfo resources, Settings2 settings, MediaProjectionManager projectionManager) {
        this.context = context;
        this.resources = resources;
        this.settings = settings;
        this.projectionManager = projectionManager;
        this.frames = new LinkedBlockingQueue(1);
        this.endMarker = new FrameHolder((Image) null);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void postFrameUpdate(boolean isResize) {
        if (!this.started) {
            this.mainHandler.post(new CaptureStarter(this, isResize));
        }
    }

    @Override
    public final void setPermissionData(Intent intent) {
        this.permissionData = intent;
    }

    @Override
    public final boolean hasNoPermission() {
        return this.permissionData == null;
    }

    @Override
    public final boolean canCapture() {
        return true;
    }

    @Override
    public final boolean isRunning() {
        // Running here only means that a consent Intent is stored, not that frames are flowing.
        return !this.hasNoPermission();
    }

    @Override
    public final void setActive(boolean active) {
        this.paused = active;
    }

    @Override
    public final Mat acquireFrame(int timeoutMs) {
        Image image = null;
        Mat result = null;

        try {
            FrameHolder holder =
                  (FrameHolder) this.frames.poll((long) timeoutMs, TimeUnit.MILLISECONDS);
            if (holder == this.endMarker) {
                return null;
            }

            if (holder != null) {
                image = holder.image;
            }

            if (image != null) {
                result = this.imageToMat(image);
            }
        } catch (InterruptedException ignored) {

        } finally {
            if (image != null) {
                image.close();
            }
        }

        return result;
    }

    @Override
    public final Image acquireImage() {
        Image image = null;

        try {
            FrameHolder holder =
                  (FrameHolder) this.frames.poll((long) 1000, TimeUnit.MILLISECONDS);
            if (holder == this.endMarker) {
                return null;
            }
            if (holder != null) {
                image = holder.image;
            }
        } catch (InterruptedException ignored) {

        }

        return image;
    }

    @Override
    public final void pauseCapture() {
        stopProjection(false);
    }

    @Override
    public final void stopCapture() {
        stopProjection(true);
        if (imageListener != null) {
            // Detaching the owner makes any image callback still pending on the capture thread do
            // nothing.
            imageListener.owner = null;
            imageListener = null;
        }
    }

    @Override
    public final boolean isStarted() {
        return started;
    }

    @Override
    public final boolean isActive() {
        return paused;
    }

    @Override
    public final void notifyCaptureReset() {
        mainHandler.post(new Step(6, this));
    }

    @Override
    public final void reset() {
        // Works only before capture has started and once consent is stored. A projection kept
        // alive by an earlier pause is reused rather than recreated.
        if (!started && !hasNoPermission()) {
            if (projection == null && permissionData != null) {
                // -1 is Activity.RESULT_OK, the result code a granted consent Intent came with.
                projection = projectionManager.getMediaProjection(-1, permissionData);
            }

            if (projection != null) {
                // The capture thread is rebuilt when missing or dead, because stopProjection and
                // onStop quit it.
                if (captureThread == null || !captureThread.isAlive()) {
                    captureThread = new HandlerThread("ImageCaptureThread");
                    captureThread.start();
                    captureHandler = new Handler(captureThread.getLooper());
                }

                // Discards any frame left over from an earlier session before new frames arrive.
                drainFrames();
                MediaProjection mp = projection;
                ProjectionCallback callback = projectionCallback;
                if (callback == null) {
                    callback = new ProjectionCallback(this);
                    projectionCallback = callback;
                }

                // On API 34 and later a callback must be registered before createVirtualDisplay. A
                // null handler delivers callbacks on the calling thread's looper.
                mp.registerCallback(callback, null);
                // SDK_INT above TIRAMISU means API 34 or later. There a projection may create only
                // one virtual display, so the existing one is resized and reused.
                boolean useVirtualDisplay = (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU);
                createDisplay(null, useVirtualDisplay);
            }
        }
    }

    /**
     * Removes and closes at most one queued image without waiting. Closing it frees the
     * ImageReader slot it held.
     */
    public final void drainFrames() {
        try {
            FrameHolder holder = (FrameHolder) frames.poll();
            if (holder != null) {
                Image image = holder.image;
                if (image != null) {
                    image.close();
                }
            }
        } catch (Exception ignored) {

        }
    }

    public final void createDisplay(Point size, boolean resizable) {
        // With no size given, the display matches the current screen size.
        if (size == null) {
            size = resources.getScreenSize();
        }

        width = size.x;
        height = size.y;
        // Always makes a new reader with room for two images. releaseDisplay has closed the
        // previous one.
        imageReader = ImageReader.newInstance(width, height, 1, 2);

        // Reuses the existing display, resized to the new size and pointed at the new reader's
        // surface. This happens only when resizing is allowed and a display exists.
        if (resizable && virtualDisplay != null) {
            int density = resources.resources.getConfiguration().densityDpi;
            virtualDisplay.resize(width, height, density);
            Surface surface = imageReader.getSurface();
            virtualDisplay.setSurface(surface);
        } else {
            MediaProjection mediaProjection = projection;
            String name = "screencap";
            int flags = 16;

            Resources resource = resources.resources;
            Configuration configuration = resource.getConfiguration();
            int density = configuration.densityDpi;

            Surface surface = imageReader.getSurface();

            virtualDisplay =
                  mediaProjection.createVirtualDisplay(
                        name, width, height, density, flags, surface, null, null);
        }

        ImageReader reader = imageReader;

        FrameListener listener = imageListener;
        // One listener is created and then reused across sessions until stopCapture clears it.
        if (listener == null) {
            listener = new FrameListener();
            listener.owner = this;
            imageListener = listener;
        }

        Handler handler = captureHandler;
        // Image callbacks run on the capture thread, not the main thread.
        reader.setOnImageAvailableListener(listener, handler);
        // Both flags are set only after the listener is attached, so frames are accepted from this
        // point on.
        started = true;
        ready = true;
    }

    /**
     * Copies the first plane into a new RGBA Mat. Rows can carry padding: with width 1080,
     * pixelStride 4 and rowStride 4352, rowPadding = 4352 - 4320 = 32 bytes = 8 pixels. The Mat is
     * therefore 1088 columns wide, and the padding is not cropped.
     */
    public final Mat imageToMat(Image image) {
        Mat temp = null;

        try {
            Image.Plane[] planes = image.getPlanes();
            Image.Plane plane = planes[0];
            int pixelStride = plane.getPixelStride();
            Image.Plane plane1 = planes[0];
            int rowStride = plane1.getRowStride();
            int rowPadding = rowStride - (pixelStride * this.width);
            int paddedWidth = rowPadding / pixelStride;
            int bufferWidth = this.width + paddedWidth;

            Image.Plane plane2 = planes[0];
            ByteBuffer buffer = plane2.getBuffer();

            temp = new Mat(this.height, bufferWidth, MatTypes.RGBA, buffer);

            // The clone owns its own pixel data, so the caller can close the Image afterwards. The
            // temporary Mat only wrapped the Image's buffer and is released in finally.
            Mat copy = temp.clone();
            return copy;
        } finally {
            if (temp != null) {
                temp.release();
            }
        }
    }

    /**
     * Offering the marker wakes a thread blocked in poll, which then takes it and returns null.
     * The second clear removes the marker if no thread took it.
     */
    public final void clearFrames() {
        frames.clear();
        frames.offer(endMarker);
        frames.clear();
    }

    public final void releaseDisplay(boolean keepDisplay) {
        VirtualDisplay display = virtualDisplay;
        if (display != null) {
            // Detaches the display from the reader's surface before the reader is closed. The
            // display itself survives only when keepDisplay is true.
            display.setSurface(null);
            if (!keepDisplay) {
                display.release();
                virtualDisplay = null;
            }
        }

        if (imageReader != null) {
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageReader = null;
        }

        if (imageReader != null) {
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * Pausing keeps the display on API 34 and later so reset can reuse it. A full stop always
     * releases it.
     */
    public final void stopProjection(boolean fullStop) {
        // ready is cleared first, so FrameListener stops queuing before the queue is cleared.
        ready = false;
        clearFrames();
        boolean keepDisplay = (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) && !fullStop;
        releaseDisplay(keepDisplay);

        if (projection != null) {
            boolean onlyHalt = settings.needsMiuiFix() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU);
            // Stopping the projection leads the system to call ProjectionCallback.onStop, which
            // finishes the cleanup. When only halting, the projection stays alive and started is
            // cleared so reset can rebuild the display from it.
            if (!onlyHalt || fullStop) {
                projection.stop();
            } else {
                started = false;
                drainFrames();

                if (captureThread != null) {
                    captureThread.quitSafely();
                    captureThread = null;
                    captureHandler = null;
                }

                clearFrames();
            }
        }
    }

    public static final class FrameHolder {
        public final Image image;

        public FrameHolder(Image image) {
            this.image = image;
        }
    }

    public static final class FrameListener implements ImageReader.OnImageAvailableListener {
        public ScreenCapture owner;

        public final void onImageAvailable(ImageReader reader) {
            ScreenCapture capture = this.owner;
            // Frames are accepted only while the owner is attached and ready.
            if (capture != null && capture.ready) {
                try {
                    // Clears the slot first so the offer below normally succeeds with the newest
                    // frame. acquireLatestImage also discards older images still in the reader.
                    capture.drainFrames();
                    Image image = reader.acquireLatestImage();
                    if (image == null) {
                        return;
                    }

                    FrameHolder holder = new FrameHolder(image);
                    LinkedBlockingQueue queue = capture.frames;
                    boolean scribeImage = queue.offer(holder);
                    // If the slot is full, the image is closed so the reader does not run out of
                    // its two buffers.
                    if (!scribeImage) {
                        image.close();
                    }
                } catch (Exception ignored) {

                }
            }
        }
    }

    public static final class ProjectionCallback extends MediaProjection.Callback {
        public final ScreenCapture owner;

        public ProjectionCallback(ScreenCapture owner) {
            this.owner = owner;
        }

        /**
         * Tears down everything tied to the projection. The next reset then needs a fresh
         * projection, thread and display.
         */
        public final void onStop() {
            ScreenCapture capture = this.owner;
            capture.releaseDisplay(false);

            MediaProjection projection = capture.projection;
            ProjectionCallback callback = capture.projectionCallback;
            if (projection != null && callback != null) {
                projection.unregisterCallback(callback);
            }

            capture.projection = null;
            capture.started = false;
            capture.drainFrames();

            if (capture.captureThread != null) {
                capture.captureThread.quitSafely();
                capture.captureThread = null;
                capture.captureHandler = null;
            }

            capture.clearFrames();

            // Under the MIUI setting or on API 34 and later the stored consent is dropped.
            // isRunning and hasNoPermission then report no permission until new data is set.
            boolean clear = capture.settings.needsMiuiFix()
                    || (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU);
            if (clear) {
                capture.permissionData = null;
            }
        }
    }
}
