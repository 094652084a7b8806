package app.node;

import app.action.LogicalGroup;

/**
 * A two-branch action whose condition is a group of its own (the logical group of a
 * multi-detection).
 */
public interface ConditionalAction extends BinaryAction {

    LogicalGroup getLogicalGroup();

    default LogicalGroup getConditionChild() {
        return getLogicalGroup();
    }

    default LogicalGroup getInner() {
        return getLogicalGroup();
    }

    default LogicalGroup getCondition() {
        return getLogicalGroup();
    }
}
