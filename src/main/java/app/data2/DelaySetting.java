package app.data2;

/**
 * A delay: a mode index and an amount kept as text.
 */
public class DelaySetting extends TimedValue {

    public DelaySetting() {
    }

    public DelaySetting(int mode, String amount) {
        super(mode, amount);
    }

    public static DelaySetting of(int mode, String amount) {
        return new DelaySetting(mode, amount);
    }

    public int getMode() {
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
