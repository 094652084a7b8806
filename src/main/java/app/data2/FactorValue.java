package app.data2;

/**
 * A fraction kept as text, e.g. "0.4"; text that is missing or not a number reads as 0.
 */
public class FactorValue {
    private String text;

    public static FactorValue createDefault() {
        return new FactorValue();
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getRatio() {
        if (text == null) return 0f;
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public float getFraction() {
        return getRatio();
    }
}
