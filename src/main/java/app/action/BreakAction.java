/*
 * Marks a loop break step whose type id is fixed at 19 and whose description and text are always
 * "break", whatever description was stored.
 */
package app.action;

import androidx.annotation.NonNull;

public final class BreakAction extends Action {
    public BreakAction() {
        setType(19);
        setDescription("break");
    }

    @Override
    public String getDescription() {
        return "break";
    }

    @Override
    public int getType() {
        // Rewrites a differing stored id so the stored and reported types agree.
        if (getStoredType() != 19) {
            setType(19);
        }
        return 19;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return getDescription();
    }
}
