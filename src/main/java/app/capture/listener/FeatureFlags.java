package app.capture.listener;

/**
 * The tutorials shown so far, one bit an id (TutorialManager keeps them): a tutorial is shown once,
 * and then its bit is set.
 */
public interface FeatureFlags {
    /** Shows the tutorial of the id unless it was shown, and marks it shown. */
    void showTutorial(long id);

    boolean isTutorialShown(long id);

    /** The name the deferred tutorial steps use for showTutorial. */
    default void add(long id) {
        showTutorial(id);
    }
}
