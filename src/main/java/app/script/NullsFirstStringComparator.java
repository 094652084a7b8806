/*
 * Orders values so that nulls come first, and orders all other values by their script text form.
 */
package app.script;

import app.parse.core.MessageFormat;

import java.util.Comparator;

public final class NullsFirstStringComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        if (b == null) return a == null ? 0 : 1;
        if (a == null) return -1;

        // Compares text, not numbers, so 10.0 ("10") sorts before 9.0 ("9").
        String left = MessageFormat.stringify("null", a);
        String right = MessageFormat.stringify("null", b);

        return left.compareTo(right);
    }

}
