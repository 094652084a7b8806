/*
 * Base for serialized actions: each has a numeric type taken from the subclass default at
 * construction, a conditions node created on first read, and an optional requirement node that may
 * stay null. getEffectiveConditions combines the two. With no requirement it returns the
 * conditions unchanged. With equal group counts it copies both item lists into a new node.
 * Otherwise it returns whichever side is non-empty, or nests both.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import java.util.Random;
import app.tree.CompositeNode;
import app.util2.AppUtils;

public abstract class Action extends Entity {
    @SerializedName("aType")
    private int actionType;
    @SerializedName("condits")
    private CompositeNode conditions;
    @SerializedName("consReq")
    private CompositeNode requirement;


    /**
     * defaultActionType runs before subclass field initializers, so its result must not depend on
     * subclass state.
     */
    public Action() {
        setActionType(defaultActionType());
    }

    public abstract int defaultActionType();

    /** The id, as the key a job's actions are listed and found by. */
    public String getKey() {
        return getId();
    }

    public CompositeNode getRequirement() {
        return requirement;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setRequirement(CompositeNode conditions) {
        this.requirement = conditions;
    }

    public CompositeNode getConditions() {
        if (this.conditions == null) {
            this.conditions = CompositeNode.create();
        }
        return this.conditions;
    }

    // Merges the requirement with the conditions into one composite node
    public CompositeNode getEffectiveConditions() {
        CompositeNode conditions = getConditions();
        CompositeNode req = getRequirement();
        Random random = AppUtils.RANDOM;
        if (req == null) {
            return conditions;
        }

        CompositeNode tempObject = CompositeNode.create();

        int requirementCompositeGroup = req.getGroupCount();
        int contidionCompositeGroup = conditions.getGroupCount();

        // Differing group counts: an empty side is dropped and the other node is returned itself,
        // not a copy. For example, a requirement of group 1 with 2 items and conditions of group 2
        // with 0 items returns the requirement.
        if (requirementCompositeGroup != contidionCompositeGroup) {
            int reqType = req.size();
            int conditionType = conditions.size();
            if (reqType == 0)
                return conditions;
            if (conditionType == 0) 
                return req;
            tempObject.add(req);
            tempObject.add(conditions);
        } else {
            // Equal group counts: items are flattened into one node, requirement items first, and
            // the shared group count is carried over.
            tempObject.addAllConditions(req.getItems());
            tempObject.addAllConditions(conditions.getItems());

            tempObject.setGroupCount(contidionCompositeGroup);
        }
        return tempObject;
    }

}
