/*
 * Failure callback for the model preload started in MobileVisionBase's constructor; it logs an
 * error with the exception, adding the shared logger's prefix when one is set.
 */
package vision.base;

import logging.TaggedLogger;

import android.util.Log;

import tasks.FailureCallback;

public final class PreloadFailureLogger implements FailureCallback {
    public static final PreloadFailureLogger instance = new PreloadFailureLogger();

    @Override
    public final void onFailure(Exception e) {
        TaggedLogger taggedLogger = MobileVisionBase.logger;
        String str = taggedLogger.tag;
        // Level 6 is Log.ERROR, so no message is built or written unless the tag is loggable at
        // error level.
        if (Log.isLoggable(str, 6)) {
            String prefix = taggedLogger.prefix;
            if (prefix != null) {
                str = prefix.concat("Error preloading model resource");
            } else {
                str = "Error preloading model resource";
            }
            Log.e("MobileVisionBase", str, e);
        }
    }
}
