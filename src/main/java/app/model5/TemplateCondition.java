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
}
