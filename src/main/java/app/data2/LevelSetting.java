package app.data2;

/**
 * A level (0 sets the stored value, 1 adds one, 2 subtracts one) with its number.
 */
public class LevelSetting extends IntSetting {

    public int getLevelIndex() {
        return getSelectedIndex();
    }

    public int getLevelValue() {
        return getValue();
    }
}
