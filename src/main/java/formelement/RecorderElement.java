package formelement;

import java.util.Objects;

import app.model7.WidgetType;

import serialization.ParamLabel;

public final class RecorderElement extends BaseElement {

    @ParamLabel("Name")
    private String name;
    @ParamLabel("Label")
    private String label;

    @Override
    public WidgetType getViewType() {
        return WidgetType.RECORDER;
    }

    public RecorderElement() {
        setViewType(WidgetType.RECORDER);
    }

    /**
     * May return null, because the setters accept null.
     */
    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        // Setting an equal value is a no-op. Null is accepted and clears the field.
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
