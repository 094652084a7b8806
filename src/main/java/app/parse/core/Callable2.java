/*
 * An invocable value: call gets the interpreter, the argument values and the paren token, and
 * define gets a StringTable.
 */
package app.parse.core;

import app.billing.StringTable;

import java.util.List;

public interface Callable2 {
    Object call(Interpreter interpreter, Object[] arguments, Token paren);

    void define(StringTable environment);

}
