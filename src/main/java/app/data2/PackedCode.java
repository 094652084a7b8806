package app.data2;

/**
 * One int code, read and written in JSON as a plain number (app.serial.ValueAdapter).
 */
public class PackedCode {
    private int raw;

    public PackedCode() {
    }

    public PackedCode(int raw) {
        this.raw = raw;
    }

    public int getCode() {
        return raw;
    }

    public int getRaw() {
        return raw;
    }

    public void setRaw(int raw) {
        this.raw = raw;
    }

    public PackedCode copy() {
        return new PackedCode(raw);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackedCode && ((PackedCode) o).raw == raw;
    }

    @Override
    public int hashCode() {
        return raw;
    }
}
