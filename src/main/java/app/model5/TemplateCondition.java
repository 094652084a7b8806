package app.model5;

import com.google.gson.annotations.SerializedName;
import app.data2.TouchEvent;

public abstract class TemplateCondition extends Condition {
    @SerializedName("tpl")
    private TouchEvent template;

    public TouchEvent getTemplate() {
        // Created on first access, so getTemplate never returns null.
        if (template == null) {
            this.template = new TouchEvent();
        }
        return this.template;
    } 

    /** The template under the name the step settings read its key through. */
    public TouchEvent getSource() {
        return getTemplate();
    }

    /** The similarity a match must reach; a condition without a similarity of its own needs an exact match. */
    public float getThreshold() {
        return 1f;
    }
}
