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

    /** Bit 0: the option is switched on. */
    public boolean isActive() {
        return (flags & 1) != 0;
    }

    public void setActive(boolean active) {
        flags = active ? flags | 1 : flags & ~1;
    }

    /** Bit 1: the option may be changed. */
    public boolean isEnabled() {
        return (flags & 2) != 0;
    }

    public void setEnabled(boolean enabled) {
        flags = enabled ? flags | 2 : flags & ~2;
    }
}
