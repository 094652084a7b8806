package app.action;

import app.node.ActionNode;
import app.node.ContainerNode;

/**
 * Branch container of a {@link ConditionAction}; used for both the success
 * and the fail branch.
 *
 * The condition back-reference is set by {@link ConditionAction#attach()}
 * (via {@code setCondition}).
 *
 * @see ConditionAction
 */
public final class IfAction extends ActionContainer implements ActionNode {

    private transient ConditionAction condition;

    public IfAction() {
        setType(25);
    }

    public static IfAction create(ContainerNode parent, ConditionAction condition) {
        IfAction instance = new IfAction();
        instance.setDescription("if");
        instance.setParent(parent);
        instance.setCondition(condition);
        return instance;
    }

    @Override
    public String getDescription() {
        // Derived from the owning condition, so the "if" set in create is not what this returns.
        // Returns "" until a condition is attached.
        return this.getCondition() != null ? this.getCondition()
                                                 .getDescription()
                                           : "";
    }

    @Override
    public int getType() {
        // Repairs the stored field if it was changed or loaded with another value. The result is
        // always 25.
        if (this.getStoredType() != 25) {
            this.setType(25);
        }
        return 25;
    }

    public ConditionAction getCondition() {
        return this.condition;
    }

    public void setCondition(ConditionAction condition) {
        this.condition = condition;
    }

    /**
     * The node of a branch is its owning condition, not a child.
     */
    @Override
    public Action getNode() {
        return this.condition;
    }
}
