package imagefilter2;

import app.parse.core.KeywordTable;

/**
 * Hands out short names that never repeat: a to z, then two characters, then three. Words the
 * script language reserves are skipped. With digits allowed, later characters also run through 0-9.
 */
public final class NameGenerator {
    public static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    public static final String LETTERS_DIGITS = LETTERS + "0123456789";
    public static final java.util.Map<String, Byte> RESERVED = new KeywordTable().keywords;
    public final boolean lettersOnly;
    public int count;

    public NameGenerator(boolean lettersOnly) {
        this.lettersOnly = lettersOnly;
    }

    public final String next() {
        String name;
        do {
            name = nameOf(count++);
        } while (RESERVED.containsKey(name));
        return name;
    }

    /** The n-th name: the first character is a letter, the others letters (and digits). */
    public final String nameOf(int n) {
        String rest = lettersOnly ? LETTERS : LETTERS_DIGITS;
        StringBuilder builder = new StringBuilder();
        builder.append(LETTERS.charAt(n % LETTERS.length()));
        n /= LETTERS.length();
        while (n > 0) {
            n--;
            builder.append(rest.charAt(n % rest.length()));
            n /= rest.length();
        }
        return builder.toString();
    }
}
