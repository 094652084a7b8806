/*
 * Single-method callback that receives a FrameMetrics value through apply.
 */
package app.callbacks;

import app.tracking.FrameMetrics;

public interface ResultCallback {

    void apply(FrameMetrics metrics);
}
