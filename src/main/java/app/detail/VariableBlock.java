/*
 * Edits a condition on a variable. It copies the five condition fields between the editor and a
 * variable expression node in both directions and takes its options from the host through
 * FlowUtils.collectItems. It allows the default selection when the host's openSocket finds nothing
 * for the current value.
 */
package app.detail;

import app.screen.ErrorView;
import format.RichFormatter;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.capture.ChoiceDialogController;
import app.data.DeviceInfo;
import app.match.ExpressionNode;
import app.match.VariableExpression;
import app.model7.NodeType;
import app.nodes.NodeFactory;

public final class VariableBlock extends ConditionBase {
    public VariableBlock(ErrorView errors, UserSessionApi session, DeviceInfo context,
                         ChoiceDialogController local, NodeFactory nodeFactory, RichFormatter settings) {
        super(errors, session, context, local, nodeFactory, settings);
    }

    @Override
    public void onValueLoaded(ExpressionNode target) {
        // The target must be a VariableExpression; negated goes into the case-insensitive flag
        // that onValueAttached reads back.
        VariableExpression node = (VariableExpression) target;
        node.setId(this.value);
        node.setOp(this.operator);
        node.setParamType(this.valueType);
        node.setValue(this.text);
        // The negated field travels in the node's case-insensitive flag, matching onValueAttached.
        node.setCaseInsensitive(this.negated);
    }

    @Override
    public NodeType getValueSource() {
        return NodeType.VARIABLE;
    }

    @Override
    public void onValueAttached(ExpressionNode raw) {
        // Null nodes and nodes of other types leave the editor state unchanged.
        if (raw == null || raw.getType() != NodeType.VARIABLE) return;
        VariableExpression node = (VariableExpression) raw;
        this.value = node.getId();
        this.operator = node.getOp();
        this.valueType = node.getParamType();
        this.text = node.getValue();
        this.negated = node.isCaseInsensitive();
    }

    @Override
    public boolean canSelectDefault() {
        // True when there is no host, or when the host finds nothing for the current value.
        return (this.host == null ? null : this.host.openSocket(this.value)) == null;
    }

    @Override
    public java.util.ArrayList createOptions() {
        return FlowUtils.collectItems(this.host);
    }

    @Override
    public int getSelectedIndex() {
        return 2131952241;
    }
}
