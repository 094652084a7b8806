package app.billing.ui;

import android.os.SystemClock;

/**
 * A set of throttle slots: each slot remembers when it last let a call through, and tryAcquire
 * answers true (drop the call) while the given window since then has not passed.
 */
public final class BitFlags {
    public final long[] lastTimes;
    public boolean held;

    /** What a builder use of this merged class holds (a model options builder's local model). */
    public Object value;

    public BitFlags(int slots, boolean held) {
        this.lastTimes = new long[slots];
        this.held = held;
    }

    /** As a builder: no throttle slots, value unset. */
    public BitFlags() {
        this(0, false);
    }

    public boolean tryAcquire(long windowMillis, int slot) {
        long now = SystemClock.elapsedRealtime();
        long last = lastTimes[slot];
        if (last != 0 && now - last < windowMillis) {
            return true;
        }
        lastTimes[slot] = now;
        return false;
    }
}
