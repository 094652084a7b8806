package app.data2;

/**
 * An id with an optional number kept as text (null when none is set).
 */
public class TimedValue extends IntSetting {
    public TimedValue() {
    }

    public TimedValue(int index, String text) {
        super(index, text);
    }

    public void setRawInt(int id) {
        setStateIndex(id);
    }

    public void setStringValue(String value) {
        setText(value);
    }
}
