/*
 * Colour-pick round trip over the bus. requestCapture sends the image, rect, an Integer, a string,
 * an int and a point with code 159, and onResult unpacks the reply for the listener. The base
 * constructor registers this handler. unregister, also reached through dismiss, removes that
 * registration and drops the listener.
 */
package app.capture2;

import android.graphics.Point;
import android.graphics.Rect;

import app.attributes.AttributeBundle;
import app.capture.listener.ClientConfig;
import app.model3.ScreenBase;

import app.callback.ColorPickListener;

import app.logging.Logger2;

import org.opencv.core.Mat;

/**
 * Sends an image-capture request through the client and hands the reply to listener, which must
 * implement ColorPickListener.
 */
public final class ImageCaptureBridge extends BusRequestHandler {
    public ScreenBase listener;

    public final void requestCapture(Mat mat, Rect rect, Point point, Integer num, String str, int i) {
        // onResult reads the same keys back, plus key 11, which this request does not set.
        AttributeBundle ofName = AttributeBundle.ofName(this.requestId);
        ofName.put(7, mat);
        ofName.put(8, rect);
        ofName.put(10, num);
        ofName.put(17, str);
        ofName.put(18, Integer.valueOf(i));
        ofName.put(12, point);
        this.client.send(159, ofName);
    }

    public final void unregister() {
        this.bus.unregister(this.requestId, this);
        this.listener = null;
    }

    /** unregister under the name the macro task gives it. */
    public final void dismiss() {
        unregister();
    }

    @Override // app.capture2.BusRequestHandler
    public final void onResult(boolean z, AttributeBundle attributeBundle) {
        // A null bundle is ignored, and the listener is not called.
        if (attributeBundle == null) {
            return;
        }
        String str = (String) attributeBundle.get(17);
        Integer num = (Integer) attributeBundle.get(10);
        Point point = (Point) attributeBundle.get(11);
        Integer num2 = (Integer) attributeBundle.get(18);
        Point point2 = (Point) attributeBundle.get(12);
        ScreenBase screenBase = this.listener;
        // The first argument is true on failure. The string is passed only on success; the numbers
        // and both points are passed in both cases.
        if (screenBase != null) {
            ((ColorPickListener) screenBase).onColorPicked(z ^ true, num, point, point2, z ? str : null, num2);
        }
    }

    public ImageCaptureBridge(ClientConfig clientConfig, Logger2 logger2) {
        super(clientConfig, logger2);
    }
}
