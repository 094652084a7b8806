package imagefilter2;

/**
 * Where one line of a script step's own code begins in the generated text: the line's number
 * within the step (from 1) and the offset of the line break before it (for line 1, the step's
 * start).
 */
public final class LineMark {
    public final int line;
    public final int offset;

    public LineMark(int line, int offset) {
        this.line = line;
        this.offset = offset;
    }
}
