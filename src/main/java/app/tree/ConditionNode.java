/*
 * Defines a template condition with type code 104. Its visibility and exception-state settings are
 * created on demand, and it reports whether the template's status counts as exceptional.
 */
package app.tree;

import app.data2.BinarySetting;

import app.data2.ModeSetting;

import app.model5.TemplateCondition;

import com.google.gson.annotations.SerializedName;

public final class ConditionNode extends TemplateCondition {

    @SerializedName("vis")
    private BinarySetting visibility;

    @SerializedName("exE")
    private ModeSetting exceptionState;

    @Override
    public int defaultConditionType() {
        return 104;
    }

    public static ConditionNode create() {
        ConditionNode node = new ConditionNode();
        node.initialize();
        return node;
    }

    /**
     * Both getters create an empty setting if it is unset and keep it, so repeated calls return
     * the same object.
     */
    public ModeSetting getExceptionState() {
        if (exceptionState == null) {
            exceptionState = new ModeSetting();
        }

        return exceptionState;
    }

    public BinarySetting getVisibility() {
        if (visibility == null) {
            visibility = new BinarySetting();
        }

        return visibility;
    }

    /**
     * True when the template status is either failed or aborted.
     */
    public boolean isExceptional() {
        return getTemplate().getStatus().isFailed() || getTemplate().getStatus().isAborted();
    }

}
