/*
 * Edits a condition on a parameter of the function that encloses the edited action. applyArguments
 * finds that function once, by walking parent links up to the first type-7 action, and caches it
 * in container. findMatchingValue, canSelectDefault and createOptions all read the function's
 * formal parameters through that cache. onValueAttached and onValueLoaded copy the five condition
 * fields from and to a function-parameter expression node.
 */
package app.detail;

import app.screen.ErrorView;
import format.RichFormatter;
import app.action.Action;
import app.action.FunctionAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.capture.ChoiceDialogController;
import app.data.DeviceInfo;
import app.match.ExpressionNode;
import app.match.FunctionParameterExpression;
import app.match.ParamValue;
import app.model7.NodeType;
import app.nodes.NodeFactory;
import app.util2.Utils2;
import app.node.ContainerNode;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ParameterBlock extends ConditionBase {
    /**
     * Null until found; once it is set, later applyArguments calls skip the search.
     */
    public FunctionAction container;

    @Override
    public void applyArguments(AttributeBundle args) {
        super.applyArguments(args);
        Action resolved = this.valueHolder;
        // With no resolved action, or with a function already cached, the walk is skipped.
        if (resolved == null || this.container != null) return;
        FunctionAction function = null;
        // Walk up the parents until the enclosing function node (type 7) is found.
        for (Action at = resolved; at != null; ) {
            ContainerNode parent = at.getParent();
            Action candidate = (parent instanceof Action) ? (Action) parent : null;
            if (at != null && at.getType() == 7) {
                function = (FunctionAction) at;
                candidate = function;
                break;
            }
            at = candidate;
        }
        this.container = function;
    }

    public ParameterBlock(ErrorView errors, UserSessionApi session, DeviceInfo context,
                          ChoiceDialogController local, NodeFactory nodeFactory, RichFormatter settings) {
        super(errors, session, context, local, nodeFactory, settings);
    }

    @Override
    public void onValueLoaded(ExpressionNode target) {
        // The target must be a FunctionParameterExpression.
        FunctionParameterExpression node = (FunctionParameterExpression) target;
        node.setId(this.value);
        node.setOp(this.operator);
        node.setParamType(this.valueType);
        node.setValue(this.text);
        // The negated field travels in the node's case-insensitive flag; onValueAttached reads it back
        // from the same flag, so the two must stay paired.
        node.setCaseInsensitive(this.negated);
    }

    @Override
    public NodeType getValueSource() {
        return NodeType.FUNCTION_PARAMETER;
    }

    @Override
    public void onValueAttached(ExpressionNode raw) {
        // Null nodes and nodes of other types leave the editor state unchanged.
        if (raw == null || raw.getType() != NodeType.FUNCTION_PARAMETER) return;
        FunctionParameterExpression node = (FunctionParameterExpression) raw;
        this.value = node.getId();
        this.operator = node.getOp();
        this.valueType = node.getParamType();
        this.text = node.getValue();
        this.negated = node.isCaseInsensitive();
    }

    @Override
    public boolean canSelectDefault() {
        // True when the current value names no formal parameter, including when there is no
        // enclosing function.
        return Utils2.isBlank(findMatchingValue());
    }

    /**
     * Returns the current value if a formal parameter has that name, else null. Example: parameter
     * "count = 5" becomes "count", which matches a value of "count".
     */
    public String findMatchingValue() {
        FunctionAction owner = this.container;
        if (owner == null) return null;
        for (ParamValue param : owner.getFormalParameters()) {
            // Null parameters are skipped, and a null parameter name matches only a null value.
            if (param == null) continue;
            String name = param.getParam();
            Pattern pattern = Utils2.uuidPattern;
            if (name != null) {
                int idx = name.indexOf(61);
                // A name containing '=' is cut to the part before that '=' (the default
                // follows it), then trimmed; a name without '=' is compared whole.
                if (idx != -1) name = name.substring(0, idx).trim();
            }
            if (Objects.equals(name, this.value)) return this.value;
        }
        return null;
    }

    @Override
    public java.util.ArrayList createOptions() {
        FunctionAction owner = this.container;
        // With no enclosing function there are no options.
        if (owner == null) return new java.util.ArrayList();
        return FlowUtils.collectValueItems(owner.getFormalParameters());
    }

    @Override
    public int getSelectedIndex() {
        return 2131952195;
    }
}
