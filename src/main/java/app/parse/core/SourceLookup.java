/*
 * Returns a line's text for appendEntry, which prints it under a message when it isn't blank.
 */
package app.parse.core;

public interface SourceLookup {
    String lineText(int line, int column);
}
