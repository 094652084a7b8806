package app.model8;

import com.google.gson.annotations.SerializedName;

/** The script part of a macro file: its actions and the script source. */
public class ScriptRecord extends BaseRecord {

    @SerializedName("script")
    private String script;

    public String getScript() {
        return script;
    }
}
