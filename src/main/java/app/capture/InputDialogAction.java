package app.capture;

/**
 * An input dialog's confirm step: confirming (ConfirmClickListener kind 3) sets action 3 on the
 * model the dialog edits.
 */
public final class InputDialogAction {
    public final Model model;

    public InputDialogAction(Model model) {
        this.model = model;
    }

    /** What the dialog edits: the action its confirm button chooses. */
    public interface Model {
        void setAction(int action);
    }
}
