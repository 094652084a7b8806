package app.data2;

/**
 * A set of flags kept as one int bit mask.
 */
public class FlagSet {
    private int flags;

    public static FlagSet of(int flags) {
        FlagSet set = new FlagSet();
        set.flags = flags;
        return set;
    }
}
