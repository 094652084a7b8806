package stackops;

/**
 * An op object a request program's writer takes (ProgramWriter.emit); it holds its operands, and the
 * hidden runtime (see ScriptRunner) gives it its meaning.
 */
public final class AddFoldOp {

    public final int first;

    public final int second;

    public AddFoldOp(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
