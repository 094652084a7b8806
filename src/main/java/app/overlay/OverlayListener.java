package app.overlay;

import app.capture.listener.ColorController;

/** Told the value (of type T) placed on an overlay and the screen size it was placed on. */
public interface OverlayListener<T> extends ColorController.RegionCallback {
}
