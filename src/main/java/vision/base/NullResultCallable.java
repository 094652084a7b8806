/*
 * Preload task body that MobileVisionBase's constructor passes to createTask; call reads the
 * shared logger and always returns null.
 */
package vision.base;

import logging.TaggedLogger;

import java.util.concurrent.Callable;

public final class NullResultCallable implements Callable {
    public static final NullResultCallable instance = new NullResultCallable();

    @Override
    public final Object call() {
        TaggedLogger logger = MobileVisionBase.logger;
        return null;
    }
}
