package imagefilter2;

import app.parse.core.KeywordTable;

/**
 * Hands out short distinct names for the aliases of a generated script: "a" to "z", then two
 * letters ("aa", "ba" ...), and so on, skipping the language's keywords. Unless lettersOnly, the
 * letters after the first may be digits too. slots holds the next name, one index a character,
 * first character first, -1 for a character not used yet; setting it to {0, -1, -1, -1} starts
 * again at "a".
 */
public final class NameGenerator {
    static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    static final String LETTERS_AND_DIGITS = LETTERS + "0123456789";

    public final boolean lettersOnly;
    public final int[] slots = {0, -1, -1, -1};
    public final KeywordTable keywords = new KeywordTable();

    public NameGenerator(boolean lettersOnly) {
        this.lettersOnly = lettersOnly;
    }

    /** The next name; throws once all names of four characters are used. */
    public String next() {
        while (true) {
            String name = current();
            advance();
            if (!keywords.keywords.containsKey(name)) {
                return name;
            }
        }
    }

    public String nextName() {
        return next();
    }

    String current() {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < slots.length && slots[i] >= 0; i++) {
            name.append((i == 0 ? LETTERS : rest()).charAt(slots[i]));
        }
        return name.toString();
    }

    void advance() {
        for (int i = 0; i < slots.length; i++) {
            int size = (i == 0 ? LETTERS : rest()).length();
            if (++slots[i] < size) {
                return;
            }
            slots[i] = 0;
        }
        throw new IllegalStateException("No names left");
    }

    String rest() {
        return lettersOnly ? LETTERS : LETTERS_AND_DIGITS;
    }
}
