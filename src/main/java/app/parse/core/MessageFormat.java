/*
 * Static helpers for rendering diagnostics and values, and for checking the types of script
 * arguments. appendEntry writes one log entry, optionally with its source line. appendMap,
 * quoteValue and stringify print maps and values, dropping a trailing ".0" from Doubles. The to*
 * converters test a value's runtime class through the interpreter's error reporter. A type
 * mismatch raises message 16 with the argument's ordinal and type name, a non-positive number
 * raises 17, and toExactInt raises runtime codes 10 and 11.
 */
package app.parse.core;

import app.script.ArrayValue;

import java.util.Map;
import java.util.Set;

public final class MessageFormat {
    // Static utility class

    public static void appendEntry(StringBuilder builder, SourceLookup ref, Located e) {
        builder.append("> ");
        builder.append(e.message());

        Located.Location location = e.location();
        // Without a location only "> message" is written; recordAndThrow produces such entries
        // when it has no token.
        if (location == null)
            return;

        int line = location.line;
        boolean empty;
        String text;

        if (ref != null) {
            text = ref.lineText(line, location.column);
            int length;
            int nb;
            // The flag starts true when the looked-up line is null, empty or all whitespace, and
            // is then inverted below.
            if (text == null || (length = text.length()) <= 0) {
                empty = true;
            } else {
                // Scans up to the first non-whitespace character; reaching the end means the line
                // is blank.
                for (nb = 0; nb < length; nb++) {
                    char ch = text.charAt(nb);
                    if (!Character.isWhitespace(ch)) {
                        break;
                    }
                }
                empty = nb == length;
            }
            // After the inversion the flag means "the line has a visible character", so the source
            // line is printed and "at Line" is left out.
            empty = !empty;
        } else {
            text = null;
            // Without a lookup the line number is always printed.
            empty = false;
        }

        if (line > 0) {
            builder.append(" ['");
            builder.append(location.source);
            builder.append("'");
            // Only include line number if no source line is emitted,
            // otherwise it would be redundant information.
            if (!empty) {
                builder.append(" at Line ");
                builder.append(line);
            }
            builder.append("]");
        }

        if (empty) {
            builder.append("\n\n");
            builder.append(text);
            builder.append("\n");
        }
    }

    /**
     * Writes each entry as ' "key": value,'; for example, {a=1.0} with both braces gives '{ "a": 1
     * }'. A null map writes nothing, not even the braces or the suffix, and each brace is written
     * only when its flag is set.
     */
    public static <T, U> void appendMap(StringBuilder builder, Map<T, U> value, boolean openBrace, boolean closeBrace,
                                        boolean appendSuffix, String suffix) {

        if (value == null)
            return;

        if (openBrace)
            builder.append("{");

        Set<Map.Entry<T, U>> entrySet = value.entrySet();
        for (Map.Entry<T, U> entry : entrySet) {
            builder.append(' ');
            builder.append('"');
            // Keys are stringified and always wrapped in quotes; values are quoted only when they
            // are Strings.
            builder.append(stringify("null", entry.getKey()));
            builder.append('"');
            builder.append(":");
            builder.append(' ');
            builder.append(quoteValue(entry.getValue()));
            builder.append(',');
        }

        if (closeBrace) {
            // The last entry's comma becomes a space before the "}". An empty map with an opening
            // brace yields "{}".
            if (builder.charAt(builder.length() - 1) == ',') {
                builder.setCharAt(builder.length() - 1, ' ');
            }
            builder.append('}');
        }

        if (appendSuffix) {
            builder.append(' ');
            builder.append(suffix);
        }
    }

    /**
     * The result is a new array holding the first length items, so writing to it leaves the
     * ArrayValue's own array unchanged. A failure always reports the 1st argument.
     */
    public static Object[] toArray(Interpreter ref, Token token, Object value) {
        Object[] eval;
        if (!(value instanceof ArrayValue)) {
            ref.errors.recordFormattedAndThrow(token, 16, ordinal(1), "ARRAY");
            // This is reached only if the reporter returns; throwing null then raises a
            // NullPointerException, so the method never falls through.
            throw null;
        }

        ArrayValue array = (ArrayValue) value;
        int limit = array.length;

        eval = new Object[limit];
        for (int i = 0; i < limit; i++) {
            eval[i] = array.items[i];
        }
        return eval;
    }

    public static boolean toBool(Object value, Token callee, int order, Interpreter2 interpreter) {
        if (!(value instanceof Boolean)) {
            interpreter.errors.recordFormattedAndThrow(callee, 16, ordinal(order), "BOOL");
            throw null;
        }
        return (boolean) value;
    }

    public static Callable2 toFunction(Object value, Token token, Interpreter2 interpreter) {
        if (!(value instanceof Callable2)) {
            interpreter.errors.recordFormattedAndThrow(token, 16, ordinal(1), "FUNCTION");
            throw null;
        }
        return (Callable2) value;
    }

    public static Double toNumber(Object value, Token token, int order, Interpreter2 interpreter) {
        if (!(value instanceof Double)) {
            interpreter.errors.recordFormattedAndThrow(token, 16, ordinal(order), "NUMBER");
            throw null;
        }
        return (Double) value;
    }

    public static Double toPositiveNumber(Object value, Token token, int order, Interpreter2 interpreter) {
        Double number = toNumber(value, token, order, interpreter);
        // Zero counts as invalid: 0.0 fails with message 17 and the ordinal, while 0.5 passes.
        if (number <= 0) {
            interpreter.errors.recordFormattedAndThrow(token, 17, ordinal(order));
            throw null;
        }
        return number;
    }

    /**
     * intValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    public static int toInt(Object value, Token token, int order, Interpreter2 interpreter) {
        return toNumber(value, token, order, interpreter).intValue();
    }

    public static int toExactInt(Interpreter env, Token location, Object key) {
        // Any key that is not a Double raises runtime code 10.
        if (!(key instanceof Double)) {
            env.errors.throwCoded(10, location);
            throw null;
        }
        Double value = (Double) key;
        int number = value.intValue();
        // The int is compared back against the double. 3.0 passes as 3, 3.5 fails because 3 !=
        // 3.5, and 1e10 fails because intValue clamps it to 2147483647.
        if (number != value) {
            env.errors.throwCoded(11, location);
            throw null;
        }
        return number;
    }

    public static String toStringValue(Object value, Token token, int order, Interpreter2 interpreter) {
        if (!(value instanceof String)) {
            interpreter.errors.recordFormattedAndThrow(token, 16, ordinal(order), "STRING");
            throw null;
        }
        return (String) value;
    }

    public static ArrayValue newArray(Interpreter environment, Object[] data, int size) {
        return new ArrayValue(size, data, environment.typeInfo);
    }

    /**
     * Strings are wrapped in double quotes as they are, null gives "null", and every other value
     * goes through stringify.
     */
    public static String quoteValue(Object value) {
        String string;
        if (value instanceof String) {
            return "\"" + value + "\"";
        } else {
            string = stringify("null", value);
        }
        return string;
    }

    /**
     * Only 1, 2 and 3 get "st", "nd" and "rd"; every other value, for example 4 or 11, gets "th".
     */
    public static String ordinal(int order) {
        return order + switch (order) {
            case 1 -> "st";
            case 2 -> "nd";
            case 3 -> "rd";
            default -> "th";
        };
    }

    /**
     * Smears the highest set bit of n-1 into all lower bits, then adds 1. For example, 5 goes 4 to
     * 7 to 8, 8 goes 7 to 8 (powers of two map to themselves), 1 gives 1, and 0 gives 0. Values
     * above 2^30 overflow to Integer.MIN_VALUE.
     */
    public static int nextPowerOfTwo(int n) {
        n--;
        n |= n >> 1;
        n |= n >> 2;
        n |= n >> 4;
        n |= n >> 8;
        n |= n >> 16;
        return n + 1;
    }

    public static String stringify(String nullString, Object value) {
        if (value == null) {
            return nullString;
        }
        Class<?> clazz = value.getClass();

        if (clazz == Double.class) {
            String str = value.toString();
            // Only Doubles are trimmed: 3.0 becomes "3", 2.5 stays as it is, and "1.0E10" stays
            // because it ends in "E10".
            if (str != null && str.endsWith(".0")) {
                int len = str.length();
                str = str.substring(0, len - 2);
            }
            return str;
        }

        return value.toString();
    }

}
