package app.data2;

import app.util2.Utils2;

/**
 * A setting kept as a selected index and a text value. Where callers want a number the text is
 * read as an integer, and text that is missing or not a number reads as 0.
 */
public class IntSetting extends BoundedInt {
    private int index;
    private String text;

    public IntSetting() {
    }

    public IntSetting(int index, String text) {
        this.index = index;
        this.text = text;
    }

    public int getSelectedIndex() {
        return index;
    }

    public void setStateIndex(int index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The text as a value field shows it: a setting given no text yet shows an empty field. */
    public String getLabelValue() {
        return text == null ? "" : text;
    }

    public void setTextInt(int value) {
        this.text = String.valueOf(value);
    }

    public int getValue() {
        return Utils2.parseIntOrDefault(0, text);
    }
}
