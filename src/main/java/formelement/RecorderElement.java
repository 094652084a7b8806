/*
 * Recorder widget model holding a Name and a Label serialized by Gson, with its view type fixed to
 * RECORDER. Both setters skip a value equal to the current one. A null value is still stored, so
 * either field can be cleared.
 */
package formelement;

import java.util.Objects;

import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

public final class RecorderElement extends BaseElement {

    @SerializedName("Name")
    private String name;
    @SerializedName("Label")
    private String label;

    @Override
    public WidgetType getViewType() {
        return WidgetType.RECORDER;
    }

    public RecorderElement() {
        setViewType(WidgetType.RECORDER);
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
