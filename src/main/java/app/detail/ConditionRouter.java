/*
 * Routes a condition editor screen to one of six sub-editors chosen by node type. The constructor
 * points each sub-editor's router field back to this object. applyArguments reads the expression
 * node under key 4 and the condition action under key 1, switches type from the node, and forwards
 * the bundle to all six sub-editors. selectHandler picks the active sub-editor for clearResult and
 * the title text. clearResult posts either null or a bundle with a freshly built node under key 5
 * and the edited node under key 4.
 */
package app.detail;

import app.screen.ScreenContext;
import app.action.Action;
import app.action.ConditionAction;
import app.attributes.AttributeBundle;
import app.match.ExpressionNode;
import app.model3.ItemScreen;
import app.model3.ValueItem;
import app.model7.NodeType;
import app.nodes.NodeFactory;

public final class ConditionRouter extends ItemScreen {
    public final VariableBlock variables;
    public final ComparisonBlock settingBuilders;
    public final FunctionCondition functions;
    public final ParameterBlock parameters;
    public final CustomCondition customs;
    public final DetectionCondition detections;
    /**
     * Starts at VARIABLE and changes only when applyArguments loads a node whose type code maps to
     * a NodeType.
     */
    public NodeType type = NodeType.VARIABLE;

    public ConditionAction item;
    /**
     * Node being edited, kept so clearResult can return it under key 4 next to the new node.
     */
    public ExpressionNode current;

    public ConditionRouter(ScreenContext screenContext, VariableBlock variables,
                           ComparisonBlock settingBuilders,
                           FunctionCondition functions, ParameterBlock parameters,
                           CustomCondition customs, DetectionCondition detections) {
        super(screenContext);
        this.variables = variables;
        this.settingBuilders = settingBuilders;
        this.functions = functions;
        this.parameters = parameters;
        this.customs = customs;
        this.detections = detections;

        variables.router = this;
        settingBuilders.router = this;
        functions.router = this;
        parameters.router = this;
        customs.router = this;
        detections.router = this;
    }

    @Override
    public final void applyArguments(AttributeBundle p) {
        if (p != null) {
            // Key 4 carries the node being edited, and its type code picks the sub-editor. An
            // unmapped code keeps the previous type and sends no notifications.
            Object o = p.get(4);
            if (o instanceof ExpressionNode) {
                this.current = (ExpressionNode) o;
                NodeType t = NodeType.fromVal(this.current.getType().getVal());
                if (t != null) {
                    type = t;
                    notifyChanged(319);
                    notifyChanged(101);
                }
            }
            o = p.get(1);
            if (o instanceof ConditionAction) {
                this.item = (ConditionAction) o;
            }
        }
        // Every sub-editor gets the bundle, including null, whatever the active type is.
        variables.applyArguments(p);
        settingBuilders.applyArguments(p);
        functions.applyArguments(p);
        parameters.applyArguments(p);
        customs.applyArguments(p);
        detections.applyArguments(p);
    }

    @Override
    public final void onCleared() {
        variables.onCleared();
        settingBuilders.onCleared();
        functions.onCleared();
        parameters.onCleared();
        customs.onCleared();
        detections.onCleared();
    }

    @Override
    public final void clearResult() {
        // With no handler for the current type, a null result is posted.
        ValueItem p = selectHandler();
        if (p == null) {
            postResult(null);
            return;
        }

        AttributeBundle b = null;
        // A node is built only when the handler's isValueReady is false. The handler's factory
        // creates an empty node of its source type, onValueChanging adjusts the operator, and
        // onValueLoaded copies the handler's state into the node. A true readiness or a null node
        // leads to a null result.
        if (!p.isValueReady()) {
            NodeFactory r = p.source;
            ExpressionNode v = r.createNodeModel(p.getValueSource());
            if (v != null) {
                p.onValueChanging();
                p.onValueLoaded(v);
            }
            if (v != null) {
                b = new AttributeBundle();
                b.put(5, v);
            }
        }

        if (b == null) {
            postResult(null);
            return;
        }
        // With no node being edited, the bundle carries only key 5.
        if (current != null) {
            b.put(4, current);
        }
        postResult(b);
    }

    @Override
    public final Action getItem() {
        return item;
    }

    @Override
    public final CharSequence getItemTitleText() {
        ValueItem h = selectHandler();
        return h == null ? null : h.getItemTitleText();
    }

    /**
     * Returns null for any type outside the six listed.
     */
    public final ValueItem selectHandler() {
        if (type == NodeType.VARIABLE) {
            return variables;
        } else if (type == NodeType.SETTING_BUILDER) {
            return settingBuilders;
        } else if (type == NodeType.FUNCTION) {
            return functions;
        } else if (type == NodeType.FUNCTION_PARAMETER) {
            return parameters;
        } else if (type == NodeType.CUSTOM) {
            return customs;
        } else if (type == NodeType.DETECTION) {
            return detections;
        }
        return null;
    }
}
