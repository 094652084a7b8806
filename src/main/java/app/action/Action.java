package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.ContainerNode;
import java.util.UUID;

/**
 * Base type for all actions in an automation flow.
 *
 * Subclasses report a fixed type ID from {@link #getType()};
 * {@link #getParent()} returns the enclosing container, if any.
 */
public abstract class Action {

    @SerializedName("BasicAction")
    private int type;
    @SerializedName("ActionDescription")
    private String description;
    @SerializedName("IsDisable")
    private boolean disabled;

    /**
     * Both fields are transient, so serialization skips them. The id is regenerated lazily and the
     * parent has to be relinked after loading.
     */
    private transient String id;
    private transient ContainerNode parent;

    public abstract boolean isContainer();

    public boolean hasTarget() {
        return false;
    }

    public boolean usesVariables() {
        return false;
    }

    public String getDescription() {
        // Stores "" on first read, so this getter never returns null.
        if (description == null) {
            description = "";
        }
        return description;
    }

    /**
     * @return the action's type ID; subclasses return their fixed ID.
     */
    public int getType() {
        // Subclasses override this to force their fixed ID. getStoredType always reads the raw
        // field.
        return type;
    }

    /**
     * @return the raw stored type ID for comparison with concrete action IDs.
     */
    public int getStoredType() {
        return type;
    }

    public String getId() {
        // Creates a random UUID on first call. It stays stable afterwards unless setId replaces
        // it.
        if (id == null) {
            id = UUID.randomUUID()
                     .toString();
        }
        return id;
    }

    public ContainerNode getParent() {
        return parent;
    }

    /** The type id, under the name the version upgrade reads it by. */
    public int getKind() {
        return getType();
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDescription(String description) {
        if (description == null) {
            return;
        }
        this.description = description;
    }

    public void setType(int type) {
        // -1 is ignored and leaves the stored type unchanged.
        if (type == -1) {
            return;
        }
        this.type = type;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /** The forms' enabled switch: the inverse of the disabled flag. */
    public boolean isEnabled() {
        return !disabled;
    }

    public void setEnabled(boolean enabled) {
        this.disabled = !enabled;
    }

    public void setId(String id) {
        if (id == null) {
            return;
        }
        this.id = id;
    }

    /**
     * Links nested parts back to this action; does nothing by default.
     */
    public void attach() {

    }

    public Action setParent(ContainerNode parent) {
        this.parent = parent;
        return this;
    }
}
