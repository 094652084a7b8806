package stackcode;

import program.ProgramWriter;

/** The request-program writer (program.ProgramWriter) under the name the capture dispatcher uses. */
public interface StackWriter extends ProgramWriter {
}
