package app.capture.listener;

import android.view.View;

import app.loader.ListLoaderBase;

/**
 * The rectangle the user places over the screen to pick the region of a screenshot: set up in three
 * steps, given where the rectangle starts (the last region picked) and who is told the region.
 * The crop overlay (CropOverlayPresenter) is the one; AppComponent hands it to the capture
 * controller.
 */
public interface SelectionOverlay {
    void configure();

    void prepare();

    void initialize();

    void setListener(ColorController.RegionCallback listener);

    void setRectProvider(ListLoaderBase provider);

    /** Shows the rectangle; false when it is shown already. */
    boolean isShown();

    View getView();

    void remove();
}
