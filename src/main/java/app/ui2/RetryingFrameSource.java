/*
 * Frame source that retries grabFrame up to three times before giving up. It also adds a device
 * check that raises a script error through ScriptValues.
 */
package app.ui2;

import org.opencv.core.Mat;

import app.bridge.ScriptValues;
import app.capture.listener.CaptureControllerContract;
import app.parse.core.Interpreter;
import app.parse.core.Token;

public final class RetryingFrameSource extends FrameSource {
    public RetryingFrameSource(CaptureControllerContract config) {
        super(config);
    }

    @Override
    public final Mat getFrame() {
        int retryCount = 0;
        Mat frame;
        // Stops at the first non-null frame; after three null grabs it returns null.
        do {
            frame = this.source.grabFrame();
            if (frame != null) break;
        } while (++retryCount < 3);
        return frame;
    }

    public final void ensurePermission(Interpreter interpreter, Token token) {
        if (ScriptValues.prepareDevice(this.config)) {
            ScriptValues.throwFromResource(2131952172, interpreter, token);
            // throw null runs only if throwFromResource returns, and then raises a
            // NullPointerException, so this branch never completes normally.
            throw null;
        }
    }
}
