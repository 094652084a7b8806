package section;

import app.util4.ThrowingConsumer;

/**
 * What a session hands each value of a requested section to (SessionApi.loadSection), as the
 * dispatchers of app.core and app.task take the values of the other session streams.
 */
public interface SectionCallback extends ThrowingConsumer<Object> {
}
