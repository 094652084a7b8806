package app.data2;

/**
 * A true/false setting kept as a choice index: 0 is true, any other index false, as a
 * ChoiceSetting's choices 0 and 1 read.
 */
public class ToggleSetting {
    private int index;

    public boolean isTrue() {
        return index == 0;
    }

    public boolean isPresent() {
        return isTrue();
    }

    public boolean getValue() {
        return isTrue();
    }
}
