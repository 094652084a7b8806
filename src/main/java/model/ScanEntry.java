package model;

/**
 * One result of a scan, listed under its key.
 */
public class ScanEntry {
    private final int key;
    private final String text;

    public ScanEntry(int key, String text) {
        this.key = key;
        this.text = text;
    }

    public int getKey() {
        return key;
    }

    public String getText() {
        return text;
    }
}
