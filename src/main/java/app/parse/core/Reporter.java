/*
 * The contract for collecting diagnostics and raising script errors, implemented by ErrorLog. The
 * plain methods add, clear, count or format entries. throwCoded, recordFormattedAndThrow and
 * recordAndThrow log an entry and then throw. Every default below forwards unchanged to one of
 * those three throwing methods.
 */
package app.parse.core;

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

    // The names the built-ins call these under.
    default RuntimeException fail(int messageId, Token token) { throwCoded(messageId, token); return null; }
    /**
     * Overloads differ only in parameter order: (int, Token) forwards to throwCoded and (Token,
     * int, args) forwards to recordFormattedAndThrow. fail(int, Token) returns a RuntimeException
     * so it can follow throw; with ErrorLog it never returns.
     */
    default void fail(Token token, int messageId, Object... args) { recordFormattedAndThrow(token, messageId, args); }
    default void failCode(int messageId, Token token) { throwCoded(messageId, token); }
    default void error(int messageId, Token token) { throwCoded(messageId, token); }
    default void error(Token token, int messageId, Object... args) { recordFormattedAndThrow(token, messageId, args); }
    default void report(int messageId, Token token) { throwCoded(messageId, token); }
    default void report(Token token, int messageId, Object... args) { recordFormattedAndThrow(token, messageId, args); }
    default void reportError(int messageId, Token token) { throwCoded(messageId, token); }
    default void raiseCode(int messageId, Token token) { throwCoded(messageId, token); }
    default void errorCode(Token token, int messageId, Object... args) { recordFormattedAndThrow(token, messageId, args); }
    default void raiseCodeMessage(Token token, int messageId, Object... args) { recordFormattedAndThrow(token, messageId, args); }
    /**
     * The plain-text forms log the message as given, with no table lookup.
     */
    default void errorText(Token token, String message) { recordAndThrow(token, message); }
    default void raiseMessage(Token token, String message) { recordAndThrow(token, message); }

}
