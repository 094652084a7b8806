/*
 * A screen for one condition value. Its arguments may supply the holder action under key 1 and an
 * expression node under key 4. The title text builds a fresh node model from getValueSource, lets
 * subclasses load it, and formats it through the shared format state and formatter. refreshLabel
 * forwards update 319 to the optional router.
 */
package app.model3;

import app.action.Action;

import app.action.ConditionAction;

import app.attributes.AttributeBundle;

import app.detail.ConditionRouter;

import app.screen.ErrorView;

import format.RichFormatter;

import format.FormatState;

import app.match.ExpressionNode;

import app.model7.NodeType;

import app.nodes.NodeFactory;

import app.player.RegistryViewModel;

public abstract class ValueItem extends ItemScreen {
    public final RichFormatter valueFactory;
    public final NodeFactory source;
    public final FormatState valueFormatter = new FormatState();

    public ConditionRouter router;
    public ConditionAction valueHolder;

    public abstract void onValueLoaded(ExpressionNode node);

    public void onValueAttached(ExpressionNode node) {
    }

    public abstract boolean isValueReady();

    public ValueItem(ErrorView dialogs, final RichFormatter ff, final NodeFactory arenas) {
        super(dialogs);
        valueFactory = ff;
        source = arenas;
    }

    public abstract NodeType getValueSource();

    public void onValueChanging() {
    }

    @Override
    public void applyArguments(AttributeBundle args) {
        if(args == null) {
            return;
        }
        Object node = args.get(4);
        Object value = args.get(1);

        if(value instanceof ConditionAction) {
            valueHolder = (ConditionAction) value;
        }

        if(node instanceof ExpressionNode) {
            ExpressionNode valueNode = (ExpressionNode) node;
            onValueAttached(valueNode);
        }
    }

    /**
     * A final null, so the inherited setItemTitle always returns early and plain-action titles
     * never apply here.
     */
    @Override
    public final Action getItem() {
        return null;
    }

    @Override
    public final CharSequence getItemTitleText() {
        // A new node is built on each call; onValueChanging always runs before onValueLoaded, and
        // both run only when the factory returns a node.
        ExpressionNode node = source.createNodeModel(getValueSource());
        if(node == null) {
            return null;
        } else {
            onValueChanging();
            onValueLoaded(node);
        }
        return String.valueOf(node.accept(valueFormatter, valueFactory));
    }

    public final void refreshLabel() {
        // router is optional. Without it, no refresh is sent.
        RegistryViewModel r = router;
        if(r != null) {
            // Update 319 is the same one ItemScreen dispatches when a title changes.
            r.dispatchUpdate(319);
        }
    }
}
