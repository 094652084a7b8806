package app.capture.size;

/**
 * Two ints carried together, such as a width and a height, or an id and a count. The second is 0
 * unless given.
 */
public final class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntPair(int first) {
        this(first, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntPair)) return false;
        IntPair other = (IntPair) o;
        return first == other.first && second == other.second;
    }

    @Override
    public int hashCode() {
        return 31 * first + second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
