package app.model8;

import app.annotation.SerialField;

/** The text part of a macro file: its actions and the report text shown with them. */
public class TextRecord extends BaseRecord {

    @SerialField(offset = 3, length = 1)
    private String text;

    public String getText() {
        return text;
    }
}
