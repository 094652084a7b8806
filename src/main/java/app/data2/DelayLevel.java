package app.data2;

/**
 * A level the user picks.
 */
public class DelayLevel {
    private int level;

    public int getValue() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
