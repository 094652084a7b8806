/*
 * Defines a complex condition with type code 103 whose exit count is serialized under "exCnt", the
 * same key CallCountNode uses for its call count.
 */
package app.tree;

import app.data2.NumberNode;

import app.model5.ComplexCondition;

import com.google.gson.annotations.SerializedName;

public final class ExitCountNode extends ComplexCondition {

    @SerializedName("exCnt")
    private NumberNode exitCount;

    @Override
    public int defaultConditionType() {
        return 103;
    }

    public static ExitCountNode create() {
        ExitCountNode node = new ExitCountNode();
        node.initialize();
        return node;
    }

    /**
     * Fills in a default NumberNode if the count is still unset.
     */
    public NumberNode getExitCount() {
        if (exitCount == null) {
            exitCount = NumberNode.createDefault();
        }

        return exitCount;
    }

}
