/*
 * Defines a similarity condition with type code 100 whose visibility setting is stored under the
 * key "vis".
 */
package app.tree;

import app.data2.BinarySetting;

import app.model5.SimilarityCondition;

import com.google.gson.annotations.SerializedName;

public final class VisibleNode extends SimilarityCondition {

    @SerializedName("vis")
    private BinarySetting visibility;

    @Override
    public int defaultConditionType() {
        return 100;
    }

    /**
     * Initializes the node before returning it.
     */
    public static VisibleNode create() {
        VisibleNode node = new VisibleNode();
        node.initialize();
        return node;
    }

    public BinarySetting getVisibility() {
        // Makes a new BinarySetting only when none is present, then reuses it.
        if (visibility == null) {
            visibility = new BinarySetting();
        }

        return visibility;
    }

}
