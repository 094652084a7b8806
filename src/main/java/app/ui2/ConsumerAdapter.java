package app.ui2;

import app.util4.ThrowingConsumer;

/**
 * Callback of UserSessionApi.fetchRecord: receives each root mode the session emits.
 */
public interface ConsumerAdapter extends ThrowingConsumer<Integer> {
}
