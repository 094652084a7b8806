package app.capture.listener;

/**
 * The tutorials a screen can show, each known by its bit: shown once, then remembered (the capture
 * controller reads them as its feature flags).
 */
public interface ParserSession extends FeatureFlags {
    @Override
    void showTutorial(long id);

    @Override
    boolean isTutorialShown(long id);
}
