package app.data2;

/**
 * A mode index with a limit kept as text; read as a ChoiceSetting too.
 */
public class ModeSetting extends ChoiceSetting {

    public int getModeIndex() {
        return getSelectedIndex();
    }

    public int getIndex() {
        return getSelectedIndex();
    }

    public int getLimit() {
        return getValue();
    }

    public void setTextFromInt(int value) {
        setTextInt(value);
    }
}
