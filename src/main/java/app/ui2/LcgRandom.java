/*
 * Keeps one shared generator whose seed moves forward by compare-and-set, so concurrent callers
 * each take a distinct step of the sequence; nextDouble reads it through the static instance.
 */
package app.ui2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread-safe 48-bit linear congruential generator with the same constants as
 * {@code java.util.Random}.
 */
public final class LcgRandom {
    public static final LcgRandom instance = new LcgRandom();
    public final AtomicLong seed = new AtomicLong((System.nanoTime() ^ 25214903917L) & 281474976710655L);

    public static double nextDouble() {
        LcgRandom random = instance;
        // Joins 26 and 27 high bits into one 53-bit integer and scales it into [0, 1).
        return random == null ? 1.0 : ((double) ((long) random.next(26) << 27) + (double) random.next(27)) * 1.1102230246251565E-16;
    }

    public final int next(int bits) {
        long oldSeed;
        long newSeed;
        do {
            oldSeed = this.seed.get();
            newSeed = oldSeed * 25214903917L + 11L & 281474976710655L;
        } while (!this.seed.compareAndSet(oldSeed, newSeed));

        return (int) (newSeed >>> 48 - bits);
    }
}
