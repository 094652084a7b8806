/*
 * Closing marker of a block: its description is always "}", which toString also returns, and its
 * type is pinned to 24.
 */
package app.action;

/**
 * Closing marker of a block, shown as a closing brace.
 */
public final class EndBlockAction extends Action {

    public EndBlockAction() {
        setType(24);
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public String getDescription() {
        return "}";
    }

    @Override
    public int getType() {
        // Resets a deserialized type value other than 24.
        if (this.getStoredType() != 24) {
            this.setType(24);
        }
        return 24;
    }

    @Override
    public String toString() {
        return this.getDescription();
    }
}
