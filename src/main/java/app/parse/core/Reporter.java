package app.parse.core;

/**
 * In ErrorLog, every method with Throw in its name always ends by throwing ScriptError, so callers
 * follow it with throw null.
 */
public interface Reporter {
    void logFormatted(Token token, int messageId, Object... args);

    void recordAndThrow(Token token, String formatted);

    void throwCoded(int messageId, Token token);

    void clear();

    String format(SourceLookup reference);

    void addMessage(int line, String source, int column);

    String formatAll();

    boolean hasEntries();

    void recordFormattedAndThrow(Token token, int messageId, Object... args);

    void addSyntaxError(int line, int column, int i, String source);

    void addRuntimeError(int line, int column, int i, String source);

}
