package app.node;

/**
 * Timing of a touch action: wait between repeats, random offset and delay. The wait is stored
 * under two names by its implementers; each overrides one of the pair.
 */
public interface FieldValue extends ClickSettings {

    default String getWaitBetween() {
        return getWaitBetweenAction();
    }

    default String getWaitBetweenAction() {
        return getWaitBetween();
    }

    default void setWaitBetween(String waitBetween) {
        setWaitBetweenAction(waitBetween);
    }

    default void setWaitBetweenAction(String waitBetween) {
        setWaitBetween(waitBetween);
    }

    default String getInterval() {
        return getWaitBetween();
    }

    String getRandom();

    void setRandom(String random);

    String getDelay();

    void setDelay(String delay);
}
