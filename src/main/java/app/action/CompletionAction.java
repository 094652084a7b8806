package app.action;

/**
 * Told when a job it was handed to has finished.
 */
public interface CompletionAction {
    void onComplete();
}
