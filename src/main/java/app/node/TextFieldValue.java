package app.node;

/**
 * The full timing of a tap: repeat, hold time, wait, random offset and delay.
 */
public interface TextFieldValue extends FieldValue, ClickSettings {

    String getHoldTime();

    void setHoldTime(String holdTime);

    default String getHold() {
        return getHoldTime();
    }
}
