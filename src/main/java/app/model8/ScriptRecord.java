package app.model8;

import app.annotation.SerialField;

/** The script part of a macro file: its actions and the script source. */
public class ScriptRecord extends BaseRecord {

    @SerialField(offset = 3, length = 1)
    private String script;

    public String getScript() {
        return script;
    }
}
