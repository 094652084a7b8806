package app.capture;

import app.util4.ThrowingConsumer;

/**
 * What a playing session hands each chapter value to (PlaybackApi.fetchChapters), as the
 * dispatchers of app.core and app.task take the values of the other session streams.
 */
public interface CallbackConsumer extends ThrowingConsumer<Object> {
}
