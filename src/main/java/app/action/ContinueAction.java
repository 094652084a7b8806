/*
 * Marks a loop continue step whose type id is fixed at 20 and whose description and text are
 * always "continue", whatever description was stored.
 */
package app.action;

import androidx.annotation.NonNull;

public final class ContinueAction extends Action {
    public ContinueAction() {
        setType(20);
        setDescription("continue");
    }

    @Override
    public String getDescription() {
        return "continue";
    }

    @Override
    public int getType() {
        // Rewrites a differing stored id so the stored and reported types agree.
        if (getStoredType() != 20) {
            setType(20);
        }
        return 20;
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
