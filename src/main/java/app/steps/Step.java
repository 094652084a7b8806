package app.steps;

import app.attributes.BundleHolder;
import app.capture.listener.Action;

/**
 * One step of a screen that waits for a result: given the request code, the result code and the
 * returned bundle, it builds the queued action that applies the result (null when it has none).
 */
public interface Step {

    Action createAction(int requestCode, int resultCode, BundleHolder data);
}
