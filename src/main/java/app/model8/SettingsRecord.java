package app.model8;

import app.annotation.SerialField;

import java.util.List;

import app.action.Action;

/**
 * The settings part of a macro file: the fields asked before a run, whether they are shown, and
 * the hint given instead when the settings are locked.
 */
public class SettingsRecord extends BaseRecord {

    @SerialField(offset = 3, length = 1)
    private String content;

    @SerialField(offset = 4, length = 1)
    private String hint;

    @SerialField(offset = 5, length = 1)
    private boolean enabled;

    @SerialField(offset = 6, length = 1)
    private boolean locked;

    @SerialField(offset = 7, length = 1)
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
