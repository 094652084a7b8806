package app.data2;

/**
 * One int code, read and written in JSON as a plain number (app.serial.ValueAdapter): its low four
 * bits are the screen edges a point keeps to (1 left, 2 top, 4 right, 8 bottom; left and right
 * together, or top and bottom, mean the centre), the bits above them how the point is placed
 * (0 fixed, 1 scaled with the screen, 2 kept to those edges).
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

    /** How the point is placed: 0 fixed, 1 scaled with the screen, 2 kept to the edges of getCategory. */
    public int getLevel() {
        return raw >>> 4;
    }

    public void setLevel(int level) {
        raw = (level << 4) | (raw & 0xF);
    }

    /** The edges the point keeps to. */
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
