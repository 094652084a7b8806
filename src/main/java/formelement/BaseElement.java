/*
 * Base model for a form widget, serialized by Gson under the JSON names shown. Its resource id is
 * a random UUID created on first request. getType is pinned to 15. Getters fill in defaults in
 * place: UNKNOWN for the view type and "" for the key. runtimeState lives outside serialization
 * and is filled from the resource id by snapshotState.
 */
package formelement;

import java.util.Objects;
import java.util.UUID;

import app.action.Action;
import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

import app.node.ResourceSource;

public class BaseElement extends Action implements ResourceSource {

    @SerializedName("SettingIdentifier")
    private String settingId;
    @SerializedName("ViewType")
    private WidgetType viewType;
    @SerializedName("Margin")
    private String margin;
    @SerializedName("Key")
    private String key;

    /**
     * transient makes Gson skip this field, so it starts null after deserialization until
     * snapshotState or setRuntimeState sets it.
     */
    private transient String runtimeState;

    @Override
    public String getResourceId() {
        // An element deserialized without SettingIdentifier gets a UUID on its first call, and
        // later calls return that same stored id.
        if (settingId == null) {
            generateResourceId();
        }
        return settingId;
    }

    /** The widget's setting id (its resource id), as the setting pickers list it. */
    public String getSettingId() {
        return getResourceId();
    }

    @Override
    public void generateResourceId() {
        // Overwrites any existing id, so calling this directly gives the element a new identity.
        settingId = UUID.randomUUID().toString();
    }

    @Override
    public String getResourceName() {
        return key;
    }

    public BaseElement() {
        setType(15);
    }

    public WidgetType getViewType() {
        if (viewType == null) {
            viewType = WidgetType.UNKNOWN;
        }
        return viewType;
    }

    /**
     * 获取组件边距
     */
    public String getMargin() {
        return margin;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    /**
     * A null key is replaced by "" in the field itself, so getResourceName also returns ""
     * afterwards.
     */
    public String getKeyOrEmpty() {
        if (key == null) {
            key = "";
        }
        return key;
    }

    public String getRuntimeState() {
        return runtimeState;
    }

    @Override
    public int getType() {
        // If the stored type was changed elsewhere, it is set back to 15, and the method returns
        // 15 in every case.
        if (getStoredType() != 15) {
            setType(15);
        }
        return 15;
    }

    public BaseElement setKey(String key) {
        // Null and unchanged keys are ignored, so this setter can't clear a key back to null.
        if (key != null && !Objects.equals(this.key, key)) {
            this.key = key;
        }
        return this;
    }

    /**
     * 设置组件边距
     *
     * @param margin 边距
     */
    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void snapshotState() {
        runtimeState = getResourceId();
    }

    public void setRuntimeState(String runtimeState) {
        this.runtimeState = runtimeState;
    }

    public void setViewType(WidgetType viewType) {
        this.viewType = viewType;
    }
}
