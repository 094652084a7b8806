package stackops;

/**
 * An op object a request program's writer takes (ProgramWriter.emit); it holds its operands, and the
 * hidden runtime (see ScriptRunner) gives it its meaning.
 */
public final class SubtractFoldOp {

    public final int first;

    public final int second;

    public SubtractFoldOp(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
