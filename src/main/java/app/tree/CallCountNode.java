package app.tree;

import app.data2.NumberNode;

import app.model5.SimilarityCondition;

import com.google.gson.annotations.SerializedName;

/**
 * Defines a similarity condition with type code 101 and a call count, serialized under the key
 * "exCnt".
 */
public final class CallCountNode extends SimilarityCondition {

    @SerializedName("exCnt")
    private NumberNode callCount;

    @Override
    public int defaultConditionType() {
        return 101;
    }

    /**
     * Calls initialize() before returning, so the node is set up the same way as the other created
     * conditions.
     */
    public static CallCountNode create() {
        CallCountNode node = new CallCountNode();
        node.initialize();
        return node;
    }

    public NumberNode getCallCount() {
        // If deserialization left the count unset, a default is made on first access and then
        // reused.
        if (callCount == null) {
            callCount = NumberNode.createDefault();
        }

        return callCount;
    }

}
