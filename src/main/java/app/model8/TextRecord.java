package app.model8;

import com.google.gson.annotations.SerializedName;

/** The text part of a macro file: its actions and the report text shown with them. */
public class TextRecord extends BaseRecord {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
