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

    /** How the point is placed (PinMode: 0 fixed, 1 dynamic, 2 sticky), kept above the edge bits. */
    public int getLevel() {
        return raw >> 4;
    }

    /** The screen edges a sticky point keeps to, as FlagsItem shows them: four bits, one an edge. */
    public int getCategory() {
        return raw & 0xF;
    }

    public void setCategory(int edges) {
        raw = (raw & ~0xF) | (edges & 0xF);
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
