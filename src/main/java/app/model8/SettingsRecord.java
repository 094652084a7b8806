package app.model8;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.action.Action;

/**
 * The settings part of a macro file: the fields asked before a run, whether they are shown, and
 * the hint given instead when the settings are locked.
 */
public class SettingsRecord extends BaseRecord {

    @SerializedName("content")
    private String content;

    @SerializedName("hint")
    private String hint;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("locked")
    private boolean locked;

    @SerializedName("visible")
    private boolean visible;

    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVisible() {
        return visible;
    }

    /** The fields are the record's own actions. */
    public List<Action> getFields() {
        return getActions();
    }
}
