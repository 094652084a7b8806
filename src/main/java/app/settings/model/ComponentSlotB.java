package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.model5.OffsetAction;
import app.tree.CallCountNode;

/**
 * The step of type 101: a click on an image that is found, offset from it; the condition of the
 * same type (CallCountNode) finds the place.
 */
public class ComponentSlotB extends OffsetAction {
    @SerializedName("slt")
    private CallCountNode slot;

    @Override
    public int defaultActionType() {
        return 101;
    }

    /** Created on first read, so it is never null. */
    public CallCountNode getSlotB() {
        if (slot == null) {
            slot = CallCountNode.create();
        }
        return slot;
    }

    @Override
    public CallCountNode getResultCondition() {
        return getSlotB();
    }
}
