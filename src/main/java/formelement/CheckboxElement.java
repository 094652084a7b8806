/*
 * Checkbox widget model. It is a text widget plus a serialized Checked flag, and both the
 * constructor and the getViewType override fix its view type to CHECKBOX.
 */
package formelement;

import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

public final class CheckboxElement extends TextViewElement {

    @SerializedName("Checked")
    private boolean checked;

    @Override
    public WidgetType getViewType() {
        return WidgetType.CHECKBOX;
    }

    public CheckboxElement() {
        setViewType(WidgetType.CHECKBOX);
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
