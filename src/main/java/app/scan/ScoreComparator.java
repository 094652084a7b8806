/*
 * Compares map entries by their Integer values in ascending order, so sorting puts the lowest
 * score first; null or non-Integer values throw.
 */
package app.scan;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their Integer values.
 */
public final class ScoreComparator implements Comparator {

    public static final ScoreComparator instance = new ScoreComparator();

    @Override
    public final int compare(Object a, Object b) {
        Map.Entry entryA = (Map.Entry) a;
        Map.Entry entryB = (Map.Entry)b;
        return ((Integer) entryA.getValue()).compareTo((Integer) entryB.getValue());
    }
}
