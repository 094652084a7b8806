package app.capture.size;

/**
 * Two ints carried together, such as a width and a height, or an id and a count. The second is 0
 * unless given. A preview size also carries the screen's orientation.
 */
public final class IntPair {
    public int first;
    public int second;
    public int orientation;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntPair(int first) {
        this(first, 0);
    }
}
