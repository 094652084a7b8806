package model;

import android.graphics.Point;

/**
 * A point of a swipe or a connected marker, known by its label.
 */
public final class LabeledPoint {
    public String label;
    public Point point;
}
