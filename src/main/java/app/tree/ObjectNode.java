/*
 * Defines a value condition with type code 202 whose state setting is serialized under "eC" and
 * created when first needed.
 */
package app.tree;

import app.data2.StateSetting;

import app.model5.ValueCondition;

import com.google.gson.annotations.SerializedName;

public final class ObjectNode extends ValueCondition {

    @SerializedName("eC")
    private StateSetting object;

    @Override
    public int defaultConditionType() {
        return 202;
    }

    public StateSetting getObject() {
        if (object == null) {
            object = new StateSetting();
        }

        return object;
    }

}
