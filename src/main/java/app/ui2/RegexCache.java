package app.ui2;

import app.util2.Utils2;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class RegexCache {
    /**
     * Keyed by the regex text followed by the flags. Entries are never removed, so the cache grows
     * with each distinct pair.
     */
    public final HashMap patternCache = new HashMap();

    /**
     * Compiled (or cached) pattern for the given regex + flags, or null if the
     * regex is null.
     */
    public final Pattern compileCached(int flags, String regex) {
        Pattern compiled = null;

        if (regex != null) {
            String key = regex + flags;
            compiled = (Pattern) this.patternCache.get(key);
            if (compiled == null) {
                compiled = Pattern.compile(regex, flags);

                this.patternCache.put(key, compiled);
            }
        }

        return compiled;
    }

    /**
     * Removes every match of a pattern from a text; without a pattern the text
     * is returned unchanged.
     */
    public static final class Stripper {
        public final Pattern pattern;

        public Stripper(Pattern pattern) {
            this.pattern = pattern;
        }

        public final String strip(String input) {
            if (input == null) {
                return null;
            } else {
                return this.pattern != null ? this.pattern.matcher(input).replaceAll("") : input;
            }
        }
    }

    /**
     * Builds a stripper that deletes every character listed in the second
     * argument and every character missing from the first; a blank argument is
     * left out, and with both blank nothing is stripped.
     */
    public final Stripper buildRemovalPattern(String notAllowedChars, String allowedChars) {
        boolean notAllowedEmpty = Utils2.isBlank(notAllowedChars);
        boolean allowedEmpty = Utils2.isBlank(allowedChars);
        String regex;

        if (notAllowedEmpty && allowedEmpty) {
            regex = null;
        } else if (notAllowedEmpty) {
            // With only allowedChars set, exactly those characters are removed.
            regex = "[" + Pattern.quote(allowedChars) + "]";
        } else if (allowedEmpty) {
            regex = "[^" + Pattern.quote(notAllowedChars) + "]";
        } else {
            // A union of both classes. With allowedChars "ab" and notAllowedChars "abc", it
            // removes "a", "b" and everything outside "abc", which leaves only "c".
            regex = "[" + Pattern.quote(allowedChars) + "[^" + Pattern.quote(notAllowedChars) + "]]";
        }

        return new Stripper(this.compileCached(0, regex));
    }
}
