package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.model5.OffsetAction;
import app.tree.ExitCountNode;

/**
 * The step of type 103: a click on a colour that is found, offset from it; the condition of the
 * same type (ExitCountNode) finds the place.
 */
public class ComponentSlotA extends OffsetAction {
    @SerializedName("slt")
    private ExitCountNode slot;

    @Override
    public int defaultActionType() {
        return 103;
    }

    /** Created on first read, so it is never null. */
    public ExitCountNode getSlotA() {
        if (slot == null) {
            slot = ExitCountNode.create();
        }
        return slot;
    }

    @Override
    public ExitCountNode getResultCondition() {
        return getSlotA();
    }
}
