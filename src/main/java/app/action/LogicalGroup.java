/*
 * Groups detection steps so a MultiDetectAction can combine their outcomes under a CombineMode.
 * Every LogicalGroup in a nested tree points to the same MultiDetectAction. setParentAction pushes
 * that link down to each nested group, and onChildAdded passes it to a group as the group is
 * added.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model7.CombineMode;
import com.google.gson.annotations.SerializedName;
import app.node.ContainerNode;

public final class LogicalGroup extends ActionContainer {

    /**
     * Being transient, this link is neither written nor read by Gson; MultiDetectAction.attach
     * sets it again.
     */
    @Nullable
    private transient MultiDetectAction parentAction;

    @NonNull
    public static LogicalGroup createLogicalGroup(ContainerNode parent, MultiDetectAction action, String description) {
        LogicalGroup group = new LogicalGroup();
        // A null description falls back to "Logical Group".
        group.setDescription(description == null ? "Logical Group" : description);
        group.setParent(parent);
        group.setParentAction(action);
        return group;
    }

    public LogicalGroup() {
        setType(30);
    }

    @Override
    public void onChildAdded(@NonNull Action child) {
        super.onChildAdded(child);
        if (child != null) {
            // Only children reporting type 30, the id this class pins for itself, are cast and
            // given the owner.
            if (child.getType() == 30) {
                ((LogicalGroup) child).setParentAction(getParentAction());
            }
        }
    }

    @Override
    public int getType() {
        if (getStoredType() != 30) {
            setType(30);
        }
        return 30;
    }

    public MultiDetectAction getParentAction() {
        return parentAction;
    }

    @Nullable
    @SerializedName("Logical")
    private CombineMode logicalMode;

    public CombineMode getLogicalMode() {
        CombineMode mode = logicalMode;
        // An unset mode reads as ALL_SUCCESS but is not stored back.
        if (mode == null) {
            mode = CombineMode.ALL_SUCCESS;
        }
        return mode;
    }

    @SerializedName("ShortDisable")
    private boolean shortDisable;

    public boolean isShortDisable() {
        return shortDisable;
    }

    public void setParentAction(@Nullable MultiDetectAction parent) {
        parentAction = parent;
        for (Action child : getChildren()) {
            if (child != null) {
                if (child.getType() == 30) {
                    ((LogicalGroup) child).setParentAction(parent);
                }
            }
        }
    }

    public void setLogicalMode(CombineMode mode) {
        if (mode == null) {
            return;
        }
        logicalMode = mode;
    }

    public void setShortDisable(boolean disabled) {
        shortDisable = disabled;
    }

    // type ids of the actions that may be placed inside a logical group
    @Override
    public boolean acceptsType(int type) {
        // Accepts the ids 30, 13, 26 and 16 and rejects every other id; for example, 28, the id
        // MultiDetectAction pins, returns false.
        if (type != 30) {
            if (type != 13) {
                if (type != 26) {
                    return type == 16;
                }
            }
        }
        return true;
    }
}
