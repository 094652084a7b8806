package app.node;

import app.action.ActionContainer;

/**
 * An action with a success group and a fail group. The other names are the same two groups
 * under the names their callers use.
 */
public interface BinaryAction {

    ActionContainer getSuccessGroup();

    ActionContainer getFailGroup();

    default ActionContainer getFirstChild() {
        return getSuccessGroup();
    }

    default ActionContainer getSecondChild() {
        return getFailGroup();
    }

    default ActionContainer getFirst() {
        return getSuccessGroup();
    }

    default ActionContainer getSecond() {
        return getFailGroup();
    }

    default ActionContainer getLeft() {
        return getSuccessGroup();
    }

    default ActionContainer getRight() {
        return getFailGroup();
    }
}
