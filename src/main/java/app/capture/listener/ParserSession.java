package app.capture.listener;

/** The tutorials a screen can show, each known by its bit: shown once, then remembered. */
public interface ParserSession {
    void showTutorial(long id);

    boolean isTutorialShown(long id);
}
