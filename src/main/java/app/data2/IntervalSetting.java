package app.data2;

/**
 * An interval: a level index and an amount kept as text.
 */
public class IntervalSetting extends IntSetting {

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

    public int getOptionIndex() {
        return getSelectedIndex();
    }

    public int getAmount() {
        return getValue();
    }

    public String getRange() {
        return getText();
    }
}
