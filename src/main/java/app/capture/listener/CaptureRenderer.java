package app.capture.listener;

/** Draws what the placed actions show over the screen; reset drops what it drew, before the markers are built anew. */
public interface CaptureRenderer {
    void reset();
}
