package app.node;

/**
 * An action run a number of times or without end, within an optional time limit.
 */
public interface RepeatableAction extends ClickSettings {

    boolean isInfinite();

    void setInfinite(boolean infinite);

    String getTimeLimit();

    void setTimeLimit(String timeLimit);
}
