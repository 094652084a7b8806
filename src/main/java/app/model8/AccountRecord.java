package app.model8;

import app.annotation.SerialField;

import app.ads.CutoutSettings;

/**
 * The header part of a macro file: the owner's e-mail and label, the cut-out settings and the
 * format level the file was written at.
 */
public class AccountRecord extends BaseRecord {

    @SerialField(offset = 3, length = 1)
    private String email;

    @SerialField(offset = 4, length = 1)
    private String label;

    @SerialField(offset = 5, length = 1)
    private CutoutSettings details;

    @SerialField(offset = 6, length = 1)
    private int level;

    public String getEmail() {
        return email;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public CutoutSettings getDetails() {
        return details;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
