package app.data2;

/**
 * A state index (a scan's quality, an object check's comparison) with its text and a flag
 * (auto scale for a scan, case-sensitive "aA" for a text check).
 */
public class StateSetting extends IntSetting {
    private boolean flagged;

    public StateSetting() {
    }

    public StateSetting(int state, String text, boolean flagged) {
        super(state, text);
        this.flagged = flagged;
    }

    public static StateSetting of(int state, String text, boolean flagged) {
        return new StateSetting(state, text, flagged);
    }

    public static StateSetting createDefault() {
        return new StateSetting();
    }

    public int getStateIndex() {
        return getSelectedIndex();
    }

    public int getQuality() {
        return getSelectedIndex();
    }

    public int getComparison() {
        return getSelectedIndex();
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isAutoScale() {
        return flagged;
    }

    public boolean isStrict() {
        return flagged;
    }

    public boolean isActive() {
        return flagged;
    }
}
