package stackops;

/**
 * An op object a request program's writer takes (ProgramWriter.emit); it holds its operands, and the
 * hidden runtime (see ScriptRunner) gives it its meaning.
 */
public final class StreamReadBytesOp {

    /** The length operand the builders set before emitting the op. */
    public int length;
}
