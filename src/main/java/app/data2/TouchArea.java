package app.data2;

/**
 * An area whose state code the user sets.
 */
public class TouchArea {
    private PackedCode state;

    /** Created on first read, so it is never null. */
    public PackedCode getState() {
        if (state == null) {
            state = new PackedCode();
        }
        return state;
    }
}
