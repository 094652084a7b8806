package app.capture.listener;

import app.base.BaseController;

import java.util.ArrayList;

/**
 * The resolver a list screen is built with that also gives the screen its first rows.
 */
public interface ItemSource extends CaptureResolver {

    /** The rows the controller's list starts with. */
    ArrayList createItems(BaseController controller);
}
