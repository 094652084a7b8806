package runtime;

import app.billing.StringTable;
import app.parse.core.Callable2;
import app.parse.core.Reporter;
import app.parse.core.Token;

/**
 * The interpreter's frames: {@code frames[depth]} is the current one, each frame's parent link is
 * its {@code buffer}. At most 128 frames stand at once.
 */
public final class FrameStack {
    public final Reporter errors;
    public Object frames;
    public int depth;

    public FrameStack(Reporter errors) {
        this.errors = errors;
    }

    public StringTable current() {
        return ((StringTable[]) frames)[depth];
    }

    /** The value at {@code index} of the frame {@code up} parent links above the current one. */
    public Object get(int up, int index) {
        StringTable frame = current();
        while (up-- > 0) frame = (StringTable) frame.buffer;
        return ((Object[]) frame.strings)[index];
    }

    /** Opens a frame of {@code size} slots under the current one. */
    public void enter(int size, Token token) {
        StringTable frame = new StringTable(size, current());
        if (++depth == 128) errors.throwCoded(15, token);
        ((StringTable[]) frames)[depth] = frame;
    }

    public void pop() {
        ((StringTable[]) frames)[depth--] = null;
    }

    /**
     * Binds the callable to the current frame and stores it in that frame's next slot. A registry
     * lists a module it has no handler for as null; its slot stays, so later slots keep their place.
     */
    public void push(Callable2 value) {
        StringTable frame = current();
        if (value != null) value.define(frame);
        ((Object[]) frame.strings)[frame.count++] = value;
    }
}
