package keys;

/** The state of one named key: a hidden or disabled key is left out of the keys offered (AppHelpers.filterEnabledKeys). */
public final class KeyState {
    public boolean hidden;
    public boolean disabled;

    public KeyState(boolean hidden, boolean disabled) {
        this.hidden = hidden;
        this.disabled = disabled;
    }
}
