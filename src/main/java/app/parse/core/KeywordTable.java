/*
 * Maps each reserved word to the byte token type that Parser matches, building one read-only map
 * on first construction and sharing it with every later instance.
 */
package app.parse.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeywordTable {
    public final Map<String, Byte> keywords;
    public static Map<String, Byte> keywordTokens;

    public KeywordTable() {
        // Locking on the class makes the null check and the fill a single step, so concurrent
        // first constructors build the map only once.
        synchronized (KeywordTable.class) {
            if (keywordTokens == null) {
                Map<String, Byte> tokens = new HashMap<>();
                // Parser matches these codes directly, e.g. 37 starts an if statement and 17 is
                // one of parseComparison's operators.
                tokens.put("is",         (byte) 17);
                tokens.put("and",        (byte) 29);
                tokens.put("class",      (byte) 31);
                tokens.put("init",       (byte) 32);
                tokens.put("new",        (byte) 30);
                tokens.put("else",       (byte) 33);
                tokens.put("false",      (byte) 34);
                tokens.put("for",        (byte) 36);
                tokens.put("fun",        (byte) 35);
                tokens.put("if",         (byte) 37);
                tokens.put("null",       (byte) 38);
                tokens.put("or",         (byte) 39);
                tokens.put("return",     (byte) 40);
                tokens.put("break",      (byte) 41);
                tokens.put("continue",   (byte) 42);
                tokens.put("base",       (byte) 43);
                tokens.put("this",       (byte) 44);
                tokens.put("true",       (byte) 45);
                tokens.put("while",      (byte) 46);
                tokens.put("do",         (byte) 47);
                tokens.put("var",        (byte) 28);
                tokens.put("static",     (byte) 48);
                // Wrapped so no holder of keywords can change the shared table.
                keywordTokens = Collections.unmodifiableMap(tokens);
            }
            this.keywords = keywordTokens;
        }
    }
}
