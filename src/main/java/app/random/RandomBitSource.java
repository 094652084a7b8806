/*
 * Defines an abstract source of random ints and bits, with two shared instances: platform, taken
 * from the platform support implementation, and Default, which forwards every call to platform.
 */
package app.random;

import app.platform.PlatformSupport;

import java.io.Serializable;

public abstract class RandomBitSource {
    /**
     * Default is built before platform is assigned, but it reads platform only when one of its
     * methods is called, so it works once class initialization has finished.
     */
    public static final DefaultRandomSource Default = new DefaultRandomSource();
    public static final RandomBitSource platform = PlatformSupport.implementation.defaultRandom();

    public abstract int nextBits();

    public abstract int nextInt();

    // Delegates every call to the platform source
    public static final class DefaultRandomSource extends RandomBitSource implements Serializable {
        @Override
        public final int nextInt() {
            return platform.nextInt();
        }

        @Override
        public final int nextBits() {
            return platform.nextBits();
        }
    }
}
