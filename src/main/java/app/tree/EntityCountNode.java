/*
 * Defines an expression condition with type code 401 that holds an entity count under the key
 * "eCt".
 */
package app.tree;

import app.data2.NumberNode;

import app.model5.ExpressionCondition;

import com.google.gson.annotations.SerializedName;

public final class EntityCountNode extends ExpressionCondition {

    @SerializedName("eCt")
    private NumberNode entityCount;

    @Override
    public int defaultConditionType() {
        return 401;
    }

    public static EntityCountNode create() {
        EntityCountNode node = new EntityCountNode();
        node.initialize();
        return node;
    }

    /**
     * Creates a default NumberNode on first access when none was loaded, and returns that same
     * node afterwards.
     */
    public NumberNode getEntityCount() {
        if (entityCount == null) {
            entityCount = NumberNode.createDefault();
        }

        return entityCount;
    }

}
