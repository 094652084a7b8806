/*
 * Text widget model that stores serialized Text. getText turns null into "" in place, and setText
 * ignores null and unchanged values.
 */
package formelement;

import java.util.Objects;

import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

public class TextViewElement extends BaseElement {
    @SerializedName("Text")
    private String text;


    @Override
    public WidgetType getViewType() {
        return WidgetType.TEXTVIEW;
    }

    public TextViewElement() {
        setViewType(WidgetType.TEXTVIEW);
    }

    public String getText() {
        if (text == null) {
            text = "";
        }
        return text;
    }

    public String getEscapedText() {
        // Each newline becomes a backslash followed by n. For example, a two-line text "a" and "b"
        // becomes the single line a\nb.
        return getText().replace("\n", "\\n");
    }

    public void setText(String text) {
        if (text != null && !Objects.equals(this.text, text)) {
            this.text = text;
        }
    }
}
