/*
 * Frame-capture round trip over the bus. requestCapture packs the image, session tag, rect and
 * point into a bundle created from requestId and sends it with code 156. The reply arrives through
 * handleEvent, and onResult unpacks it for the listener.
 */
package app.capture2;

import android.graphics.Point;
import android.graphics.Rect;

import app.action.ResourceAction;
import app.attributes.AttributeBundle;
import app.capture.listener.ClientConfig;
import app.model3.ItemScreen;

import app.callback.ImageCaptureListener;

import app.logging.Logger2;

import org.opencv.core.Mat;

/**
 * Sends a frame request carrying sessionTag, which may still be null, and passes the reply to
 * listener. The listener must implement ImageCaptureListener.
 */
public final class FrameCaptureBridge extends BusRequestHandler {
    public ItemScreen listener;
    public String sessionTag;

    public final void requestCapture(Mat mat, Rect rect, Point point) {
        // The bundle is created from requestId, the same key this handler is registered under on
        // the bus.
        AttributeBundle ofName = AttributeBundle.ofName(this.requestId);
        ofName.put(7, mat);
        ofName.put(14, this.sessionTag);
        ofName.put(8, rect);
        ofName.put(12, point);
        this.client.send(156, ofName);
    }

    /**
     * Call this when done. It removes the bus registration made by the constructor and drops the
     * listener, so a later onResult has nobody to notify.
     */
    public final void unregister() {
        this.bus.unregister(this.requestId, this);
        this.listener = null;
    }

    @Override // app.capture2.BusRequestHandler
    public final void onResult(boolean z, AttributeBundle attributeBundle) {
        if (attributeBundle == null) {
            return;
        }
        Mat mat = (Mat) attributeBundle.get(7);
        Rect rect = (Rect) attributeBundle.get(8);
        Point point = (Point) attributeBundle.get(12);
        ResourceAction resourceAction = (ResourceAction) attributeBundle.get(1);
        ItemScreen itemScreen = this.listener;
        // The first argument is true on failure. The resource action is passed only on success,
        // while mat, rect and point are passed in both cases.
        if (itemScreen != null) {
            ((ImageCaptureListener) itemScreen).onImageCaptured(z ^ true, mat, z ? resourceAction : null, rect, point);
        }
    }

    public FrameCaptureBridge(ClientConfig clientConfig, Logger2 logger2) {
        super(clientConfig, logger2);
    }
}
