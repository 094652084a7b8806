/*
 * Editor for a free-text custom expression. onValueAttached copies the expression text from a
 * CUSTOM node, and onValueLoaded writes the text into a node the router created.
 */
package app.detail;

import app.screen.ErrorView;
import format.RichFormatter;
import app.match.CustomExpression;
import app.match.ExpressionNode;
import app.model3.ValueItem;
import app.model7.NodeType;
import app.nodes.NodeFactory;
import app.util2.Utils2;

public final class CustomCondition extends ValueItem {
    public String text;

    public CustomCondition(ErrorView screenContext, RichFormatter linkedBinding,
                           NodeFactory resolver) {
        super(screenContext, linkedBinding, resolver);
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onValueLoaded(ExpressionNode g) {
        // The cast relies on the router creating the node from getValueSource, which returns
        // CUSTOM.
        CustomExpression ref = (CustomExpression) g;
        ref.setExpression(this.text);
    }

    @Override
    public final NodeType getValueSource() {
        return NodeType.CUSTOM;
    }


    @Override
    public final boolean isValueReady() {
        return Utils2.isBlank(this.text);
    }

    @Override
    public final void onValueAttached(ExpressionNode g) {
        // A null node or one of another type leaves the text unchanged.
        if (g == null || g.getType() != NodeType.CUSTOM) {
            return;
        }
        this.text = ((CustomExpression) g).getExpression();
    }
}
