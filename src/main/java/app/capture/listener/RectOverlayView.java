/*
 * An OverlayView2 over Rect values that can also collapse and expand.
 */
package app.capture.listener;

import android.graphics.Rect;

public interface RectOverlayView extends OverlayView2<Rect> {

    void collapse();

    void expand();

}
