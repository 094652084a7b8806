/*
 * Collects diagnostics as Located entries and renders them. Message text comes from four id-keyed
 * tables through text(), which fills in the pattern or falls back to a hidden-message string. The
 * add and log methods only append an entry. recordAndThrow, and the methods built on it, append an
 * entry and then throw ScriptError, so a failure is both kept in the log and raised. format writes
 * the entries in insertion order through MessageFormat.appendEntry, and clear empties the list.
 */
package app.parse.core;

import android.util.ArrayMap;

import app.parse.core.Located.Location;

import java.util.ArrayList;

/**
 * The message tables and entries are never assigned here, so they must be set before any method
 * runs. A message a table does not hold (their texts come with the hidden tables) is logged as
 * hidden, with its arguments.
 */
public final class ErrorLog implements Reporter {
    public ArrayMap syntaxMessages;
    public ArrayMap warningMessages;
    public ArrayMap errorMessages;
    public ArrayMap runtimeMessages;

    public ArrayList<Located> entries;

    @Override
    public final void logFormatted(Token token, int messageId, Object... args) {
        int line;
        int column;
        String source;
        if (token != null) {
            line = token.line;
            column = token.column;
            source = token.text;
        } else {
            line = 0;
            column = -1;
            source = null;
        }
        String formatted = text(errorMessages, messageId, args);
        addEntry(line, source, formatted, column);
    }

    @Override
    public final void recordAndThrow(Token token, String formatted) {
        // The entry is added before the throw, so the log keeps the message even when the
        // exception is caught. With no token the entry has no Location at all and prints as a bare
        // message.
        entries.add(new LogEntry(formatted, (token != null) ? new Location(token.line, token.text, token.column) : null));
        throw new ScriptError(token, formatted);
    }

    @Override
    public final void throwCoded(int messageId, Token token) {
        // This is a runtime-table message with no arguments, so an id the table lacks yields only
        // "Message N (its text is hidden)".
        String message = text(runtimeMessages, messageId);
        recordAndThrow(token, message);
        throw null;
    }

    @Override
    public final String format(SourceLookup ref) {
        StringBuilder tempBuilder = new StringBuilder();

        // Entries print in the order they were added, each ended by the platform line separator. A
        // null ref skips the source-line lookup, which is what formatAll relies on.
        for (Located e : entries) {
            MessageFormat.appendEntry(tempBuilder, ref, e);
            tempBuilder.append(System.lineSeparator());
        }
        return tempBuilder.toString();
    }

    @Override
    public final void clear() {
        entries.clear();
    }

    @Override
    public final void addMessage(int line, String source, int column) {
        // Always uses error-table message 21, with no format arguments.
        addEntry(line, source, text(errorMessages, 21), column);
    }

    @Override
    public final String formatAll() {
        return format(null);
    }

    @Override
    public final boolean hasEntries() {
        return entries.size() > 0;
    }

    @Override
    public final void recordFormattedAndThrow(Token token, int messageId, Object... args) {
        String formatted = text(runtimeMessages, messageId, args);
        recordAndThrow(token, formatted);
        throw null;
    }

    @Override
    public final void addSyntaxError(int line, int column, int messageId, String source) {
        // The text comes from warningMessages, with no format arguments.
        addEntry(line, source, text(warningMessages, messageId), column);
    }

    @Override
    public final void addRuntimeError(int line, int column, int messageId, String source) {
        // The text comes from syntaxMessages, with no format arguments.
        addEntry(line, source, text(syntaxMessages, messageId), column);
    }

    /** The table's message, its placeholders filled; one the table does not hold says it is hidden. */
    public static String text(ArrayMap table, int messageId, Object... args) {
        // The int id is boxed to form the lookup key. For example, a missing id 16 with args "1st"
        // and "NUMBER" gives "Message 16 (its text is hidden): 1st, NUMBER".
        Object pattern = table.get(messageId);
        if (pattern != null) {
            // The arguments fill the pattern's format specifiers in order.
            return String.format((String) pattern, args);
        }
        StringBuilder hidden = new StringBuilder("Message ").append(messageId).append(" (its text is hidden)");
        // The first argument follows a colon and the rest follow commas. With no arguments the
        // text ends at "hidden)".
        for (int i = 0; i < args.length; i++) {
            hidden.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        return hidden.toString();
    }

    /**
     * The parameters run line, source, message, column. A Location is always created here, even
     * when source is null.
     */
    public final void addEntry(int line, String source, String message, int column) {
        entries.add(new LogEntry(message, new Location(line, source, column)));
    }

    /**
     * An unchecked exception carrying the message and the token's Location, or a null location
     * when no token is given.
     */
    public static final class ScriptError extends RuntimeException implements Located {
        public final Location location;

        public ScriptError(Token token, String message) {
            super(message);
            this.location = (token != null) ? new Location(token.line, token.text, token.column) : null;
        }

        @Override
        public final String message() {
            return getMessage();
        }

        @Override
        public final Location location() {
            return location;
        }
    }

    /**
     * An immutable log entry; entries added by recordAndThrow without a token have a null
     * location.
     */
    public static final class LogEntry implements Located {

        public final String message;
        public final Location location;

        public LogEntry(String message, Location location) {
            this.message = message;
            this.location = location;
        }

        @Override
        public final String message() {
            return message;
        }

        @Override
        public final Location location() {
            return location;
        }
    }
}
