package clock;

import android.graphics.Point;

import java.util.Random;

/**
 * The random source of the registry's tap points (RandomPointProvider builds on it) and of the
 * proximity controller, built as new CacheClock(kind); init() reseeds its generator, pickPoint picks a
 * point of an area, near its centre. delegate holds what a module install's callback hands on.
 */
public class CacheClock {
    public final int kind;
    public Object random = new Random();
    public Object delegate;

    public CacheClock(int kind) {
        this.kind = kind;
    }

    /** Starts a new generator, newly seeded. */
    public void init() {
        random = new Random();
    }

    /** A point of the size's area, normally spread around its centre and kept inside it. */
    public Point pickPoint(int i, Point size) {
        Random generator = (Random) random;
        int x = (int) Math.round(size.x / 2.0 + generator.nextGaussian() * size.x / 6.0);
        int y = (int) Math.round(size.y / 2.0 + generator.nextGaussian() * size.y / 6.0);
        return new Point(Math.max(0, Math.min(size.x - 1, x)), Math.max(0, Math.min(size.y - 1, y)));
    }
}
