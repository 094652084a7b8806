package app.common;

import app.badge.CountState;

/**
 * Told each time the counts of a CountState were rebuilt.
 */
public interface MessageListener {
    void onCountChanged(CountState state);
}
