package app.attributes;

import androidx.annotation.NonNull;

/**
 * One entry of a choice list: the key it stands for, the text shown for it, and what the screen
 * that built it attaches (an operator as tag, a name as value).
 */
public class LabelItem {
    public final String key;
    public final String text;
    /** The key and the text under the names their readers use. */
    public final String id, name;
    public Object tag;
    public String value;

    public LabelItem(String key, String text) {
        this.key = key;
        this.text = text;
        this.id = key;
        this.name = text;
    }

    /** Adapters show the text. */
    @NonNull
    @Override
    public String toString() {
        return text == null ? "" : text;
    }
}
