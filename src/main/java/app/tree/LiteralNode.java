/*
 * Defines an expression condition with type code 400. It is built with or without an initial
 * expression text.
 */
package app.tree;

import app.model5.ExpressionCondition;

public final class LiteralNode extends ExpressionCondition {

    @Override
    public int defaultConditionType() {
        return 400;
    }

    public static LiteralNode create() {
        return createWithName(null);
    }

    /**
     * Sets the text after initialize(), so initialization can't overwrite it. create() passes null
     * here.
     */
    public static LiteralNode createWithName(String text) {
        LiteralNode node = new LiteralNode();
        node.initialize();
        node.setExpression(text);
        return node;
    }

}
