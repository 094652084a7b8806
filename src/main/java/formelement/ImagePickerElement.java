/*
 * Image picker widget model with a Name and a Label serialized by Gson, and its view type fixed to
 * IMAGEPICKER. Its setters skip values equal to the current one but accept null, so, unlike the
 * text widgets' setters, they can clear a field.
 */
package formelement;

import java.util.Objects;

import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

public final class ImagePickerElement extends BaseElement {


    @SerializedName("Name")
    private String name;
    @SerializedName("Label")
    private String label;

    @Override
    public WidgetType getViewType() {
        return WidgetType.IMAGEPICKER;
    }

    public ImagePickerElement() {
        setViewType(WidgetType.IMAGEPICKER);
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        if (Objects.equals(this.label, label)) {
            return;
        }
        this.label = label;
    }

    public void setName(String name) {
        if (Objects.equals(this.name, name)) {
            return;
        }
        this.name = name;
    }


}
