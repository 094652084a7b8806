package imagefilter2;

/**
 * Makes the name generators the script generator uses for aliases.
 */
public final class NameFactory {

    /** A generator whose names may carry digits after the first letter. */
    public static NameGenerator createGenerator() {
        return new NameGenerator(false);
    }
}
