package app.data2;

/**
 * A duration: a unit index (0 ms, 1 s, 2 m, 3 h) and the number of units as text.
 */
public class DurationSetting extends IndexSetting {

    public int getUnitIndex() {
        return getSelectedIndex();
    }
}
