package app.model8;

import com.google.gson.annotations.SerializedName;

import app.ads.CutoutSettings;

/**
 * The header part of a macro file: the owner's e-mail and label, the cut-out settings and the
 * format level the file was written at.
 */
public class AccountRecord extends BaseRecord {

    @SerializedName("email")
    private String email;

    @SerializedName("label")
    private String label;

    @SerializedName("details")
    private CutoutSettings details;

    @SerializedName("level")
    private int level;

    public String getEmail() {
        return email;
    }

    public String getLabel() {
        return label;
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
