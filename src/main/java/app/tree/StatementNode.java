/*
 * Defines a complex condition with type code 102. The create factory initializes the node before
 * returning it.
 */
package app.tree;

import app.model5.ComplexCondition;

public final class StatementNode extends ComplexCondition {

    @Override
    public int defaultConditionType() {
        return 102;
    }

    public static StatementNode create() {
        StatementNode node = new StatementNode();
        node.initialize();
        return node;
    }

}
