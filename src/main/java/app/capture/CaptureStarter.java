/*
 * A Runnable that ScreenCapture.postFrameUpdate posts to the main thread to start screen capture
 * through AppUtils.startScreenCapture.
 */
package app.capture;

import app.util.AppUtils;

public final class CaptureStarter implements Runnable {
   public final ScreenCapture capture;
   public final boolean enable;

   public CaptureStarter(ScreenCapture capture, boolean enable) {
      this.capture = capture;
      this.enable = enable;
   }

   @Override
   public final void run() {
      ScreenCapture capture = this.capture;
      // Permission is checked when the runnable runs, not when it is posted. This lets an Intent
      // stored in between take effect.
      boolean requestAccess = capture.hasNoPermission();
      AppUtils.startScreenCapture(capture.context, enable, requestAccess, true);
   }
}
