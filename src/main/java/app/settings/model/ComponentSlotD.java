package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.model5.OffsetAction;
import app.tree.StatementNode;

/**
 * The step of type 102: a click on a text that is read, offset from it; the condition of the
 * same type (StatementNode) finds the place.
 */
public class ComponentSlotD extends OffsetAction {
    @SerializedName("slt")
    private StatementNode slot;

    @Override
    public int defaultActionType() {
        return 102;
    }

    /** Created on first read, so it is never null. */
    public StatementNode getSlotD() {
        if (slot == null) {
            slot = StatementNode.create();
        }
        return slot;
    }

    @Override
    public StatementNode getResultCondition() {
        return getSlotD();
    }
}
