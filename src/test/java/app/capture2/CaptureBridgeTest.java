package app.capture2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;

import app.action.ResourceAction;
import app.attributes.AttributeBundle;
import app.callback.ImageCaptureListener;
import app.logging.Logger2;
import app.model3.ItemScreen;
import events.BusEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;

/** A frame sent to the image capture screen over the request bus, and the screen's reply. */
@RunWith(RobolectricTestRunner.class)
public class CaptureBridgeTest {

    /** The editor side: a screen told the capture's reply. */
    static final class Screen extends ItemScreen implements ImageCaptureListener {
        final List<Object[]> replies = new ArrayList<>();

        Screen() {
            super(null);
        }

        @Override
        public void onImageCaptured(boolean cancelled, Mat frame, ResourceAction resource, Rect area, Point origin) {
            replies.add(new Object[] {cancelled, frame, resource, area, origin});
        }
    }

    @Test
    public void aCaptureRequestOpensTheScreenAndItsReplyReachesTheEditor() {
        List<Object[]> sent = new ArrayList<>();
        Logger2 bus = new Logger2();
        FrameCaptureBridge bridge = new FrameCaptureBridge((id, bundle) -> sent.add(new Object[] {id, bundle}), bus);
        Screen screen = new Screen();
        bridge.listener = screen;
        bridge.sessionTag = "crop-1";
        Mat frame = new Mat(4, 4, CvType.CV_8UC4);
        Rect area = new Rect(1, 2, 3, 4);
        Point origin = new Point(5, 6);

        bridge.requestCapture(frame, area, origin);

        assertEquals(156, sent.get(0)[0]);
        AttributeBundle request = (AttributeBundle) sent.get(0)[1];
        assertSame(frame, request.get(7));
        assertEquals("crop-1", request.get(14));
        assertSame(area, request.get(8));

        // The screen answers under the bridge's id: type 1 saved the image, any other cancelled.
        request.put(1, new ResourceAction());
        assertTrue(bus.dispatch(this, new BusEvent(bridge.requestId, 0, 1, request)));
        bus.dispatch(this, new BusEvent(bridge.requestId, 0, 0, request));

        assertEquals(2, screen.replies.size());
        assertFalse((Boolean) screen.replies.get(0)[0]);
        assertSame(request.get(1), screen.replies.get(0)[2]);
        assertSame(origin, screen.replies.get(0)[4]);
        assertTrue((Boolean) screen.replies.get(1)[0]);
        assertNull(screen.replies.get(1)[2]);

        // Unregistered, the bridge hears no more replies.
        bridge.unregister();
        assertFalse(bus.dispatch(this, new BusEvent(bridge.requestId, 0, 1, request)));
    }
}
