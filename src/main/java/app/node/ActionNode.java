package app.node;

import app.action.Action;

/**
 * A group that stands for the action it belongs to, such as the branch of an if or a loop body.
 */
public interface ActionNode {

    Action getNode();
}
