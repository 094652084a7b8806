package app.data2;

/**
 * An interval: a delay's index read as a level, with the same amount kept as text.
 */
public class IntervalSetting extends DelaySetting {

    public IntervalSetting() {
    }

    public IntervalSetting(int level, String amount) {
        super(level, amount);
    }

    public static IntervalSetting of(int level, String amount) {
        return new IntervalSetting(level, amount);
    }

    public int getLevel() {
        return getSelectedIndex();
    }
}
