package app.data2;

/**
 * A number compared by a kind (the range or operation index) against its value.
 */
public class NumberNode extends IntSetting {

    public NumberNode() {
    }

    public NumberNode(int kind, String value) {
        super(kind, value);
    }

    public static NumberNode createDefault() {
        return new NumberNode(0, "0");
    }

    public int getRangeIndex() {
        return getSelectedIndex();
    }

    public int getKind() {
        return getSelectedIndex();
    }

    public int getOperation() {
        return getSelectedIndex();
    }

    public int getOperand() {
        return getValue();
    }
}
