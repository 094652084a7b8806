package app.billing.ui;

import android.os.SystemClock;

/**
 * A set of throttle slots: each slot remembers when it last let a call through, and tryAcquire
 * answers true (drop the call) while the given window since then has not passed.
 */
public final class BitFlags implements app.util4.ThrowingConsumer {
    public long[] lastTimes;
    public boolean held;
    /** The overlay screen whose visibility follows the session's overlay state; null for a throttle. */
    public final app.model3.DialogScreen screen;

    /** What a builder use of this merged class holds (a model options builder's local model). */
    public Object value;

    public BitFlags(int slots, boolean held) {
        this.lastTimes = new long[slots];
        this.held = held;
        this.screen = null;
    }

    /** Observer of the session's overlay state: 1 hides the screen while a capture or pick runs, 2 shows it again. */
    public BitFlags(app.model3.DialogScreen screen) {
        this.lastTimes = new long[0];
        this.screen = screen;
    }

    @Override
    public void accept(Object state) {
        int value = (Integer) state;
        if (value == 1) {
            screen.setVisible(false);
        } else if (value == 2) {
            screen.setVisible(true);
        }
    }

    /** As a builder: no throttle slots, value unset. */
    public BitFlags() {
        this(0, false);
    }

    public boolean tryAcquire(long windowMillis, int slot) {
        // Callers build three slots, yet a list's delete uses a fourth: a slot past the end is added.
        if (slot >= lastTimes.length) {
            lastTimes = java.util.Arrays.copyOf(lastTimes, slot + 1);
        }
        long now = SystemClock.elapsedRealtime();
        long last = lastTimes[slot];
        if (last != 0 && now - last < windowMillis) {
            return true;
        }
        lastTimes[slot] = now;
        return false;
    }

    /** The same check under the name the list presenters and overlay panels use. */
    public boolean isThrottled(long windowMillis, int slot) {
        return tryAcquire(windowMillis, slot);
    }
}
