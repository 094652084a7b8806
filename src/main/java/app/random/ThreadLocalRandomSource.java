/*
 * Supplies a Random by reading whatever implStorage currently holds and casting it to Random.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBase {
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Object rnd = implStorage.get();
        return (Random) rnd;
    }
}
