/*
 * Overrides pickPoint. When LcgRandom.nextDouble() exceeds 0.5 it defers to CacheClock; otherwise
 * it draws x in [0, size.x) and y in [0, size.y) from the inherited random.
 */
package image.zoom;

import clock.CacheClock;

import app.ui2.LcgRandom;

import android.graphics.Point;

import java.util.Random;

public final class RandomPointProvider extends CacheClock {

    public RandomPointProvider(int value) {
        super(value);
    }

    @Override
    public Point pickPoint(int i, Point size) {
        if (LcgRandom.nextDouble() > 0.5) {
            return super.pickPoint(i, size);
        }
        return new Point(
                ((Random)this.random).nextInt(size.x),
                ((Random)this.random).nextInt(size.y)
        );
    }
}
