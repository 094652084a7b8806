package app.model5;

import c3.b_2;
import app.data2.TouchEvent;

public abstract class TemplateCondition extends Condition {
    @b_2("tpl")
    private TouchEvent template;

    public TouchEvent getTemplate() {
        // Created on first access, so getTemplate never returns null.
        if (template == null) {
            this.template = new TouchEvent();
        }
        return this.template;
    } 
}
