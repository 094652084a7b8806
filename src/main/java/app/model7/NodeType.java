/*
 * Lists node kinds with codes 0 to 6, each with a Gson name for JSON; fromVal decodes a stored
 * code back to its node kind.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum NodeType implements ValueProvider {

    @SerializedName("GROUP")
    GROUP(0),
    @SerializedName("VARIABLE")
    VARIABLE(1),
    @SerializedName("SETTING_BUILDER")
    SETTING_BUILDER(2),

    /**
     * The JSON name for FUNCTION is EXPRESSIONTYPE_FUNCTION, so renaming the constant leaves
     * stored JSON unchanged, but editing this annotation does not.
     */
    @SerializedName("EXPRESSIONTYPE_FUNCTION")
    FUNCTION(3),

    @SerializedName("FUNCTION_PARAMETER")
    FUNCTION_PARAMETER(4),

    @SerializedName("CUSTOM")
    CUSTOM(5),





    @SerializedName("DETECTION")
    DETECTION(6),


    ;

    NodeType(int val){
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<NodeType> map = AccessibilityHelper.buildValueMap(NodeType.class);

    public static NodeType fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }
}
