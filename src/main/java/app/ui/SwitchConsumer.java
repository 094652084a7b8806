package app.ui;

import app.util4.ThrowingConsumer;

/**
 * What a playing session hands each lyrics value to (PlaybackApi.fetchLyrics), as the dispatchers
 * of app.core and app.task take the values of the other session streams.
 */
public interface SwitchConsumer extends ThrowingConsumer<Object> {
}
