/*
 * Text input widget model that adds a label, a helper text and an input FieldType, serialized as
 * Label, Helper and Method. The getters replace null fields in place with "" or FieldType.TEXT.
 * The setters ignore null, so a field that has been read or set never goes back to null.
 */
package formelement;

import java.util.Objects;

import app.model7.FieldType;
import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

public final class EditTextElement extends TextViewElement {
    @SerializedName("Label")
    private String label;

    @SerializedName("Helper")
    private String helper;

    @SerializedName("Method")
    private FieldType method;

    @Override
    public WidgetType getViewType() {
        return WidgetType.EDITTEXT;
    }

    public EditTextElement() {
        setViewType(WidgetType.EDITTEXT);
    }

    public String getHelper() {
        if (helper == null) {
            helper = "";
        }
        return helper;
    }

    public String getLabel() {
        if (label == null) {
            label = "";
        }
        return label;
    }

    public FieldType getMethod() {
        if (method == null) {
            method = FieldType.TEXT;
        }
        return method;
    }

    public void setHelper(String helper) {
        // An equal value leaves the field untouched, and a null argument is dropped instead of
        // clearing the helper.
        if (helper != null && !Objects.equals(this.helper, helper)) {
            this.helper = helper;
        }
    }

    public void setLabel(String label) {
        if (label != null && !Objects.equals(this.label, label)) {
            this.label = label;
        }
    }

    public void setMethod(FieldType method) {
        if (method == null) {
            return;
        }
        this.method = method;
    }
}
