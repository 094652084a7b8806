/*
 * Condition editor that compares the result of a named function, with its arguments, against a
 * value using the operators of ConditionBase. The argument list is handed to the list adapter, and
 * the adapter reports back to this editor through both of its callbacks. onValueAttached loads id,
 * operator, type, text, arguments and flag from a FUNCTION node, and onValueLoaded writes them
 * into a new one.
 */
package app.detail;

import app.screen.ScreenContext;
import format.RichFormatter;
import app.adapter.ItemListAdapter;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.capture.ChoiceDialogController;
import app.data.DeviceInfo;
import app.match.ExpressionNode;
import app.match.FunctionArgument;
import app.match.FunctionExpression;
import app.model7.NodeType;
import app.nodes.NodeFactory;

import java.util.ArrayList;
import java.util.List;

public final class FunctionCondition extends ConditionBase {
    public final ItemListAdapter editor;
    /**
     * Starts as an empty list given to the editor; onValueAttached replaces it with the node's
     * argument list and gives that to the editor too.
     */
    public List<FunctionArgument> items;

    public FunctionCondition(ScreenContext screenContext, UserSessionApi host,
                             DeviceInfo context,
                             ChoiceDialogController pager, NodeFactory resolverDelegate,
                             RichFormatter linkedBinding, ItemListAdapter adapter) {

        super(screenContext, host, context, pager, resolverDelegate, linkedBinding);
        final ArrayList<FunctionArgument> a = new ArrayList<>();
        this.items = a;
        this.editor = adapter;
        adapter.setItems(a);
        adapter.callback = this;
        adapter.callback3 = this;
    }

    @Override
    public final void onCleared() {
        editor.reset();
    }

    @Override
    public final void onValueLoaded(ExpressionNode g) {
        FunctionExpression r = (FunctionExpression) g;
        r.setId(this.value);
        r.setOp(this.operator);
        r.setParamType(this.valueType);
        r.setValue(this.text);
        // Appends to the node's argument list; ConditionRouter passes a node just created by the
        // factory.
        r.getArgumentList().addAll(items);
        // The negated flag is stored as the node's case-insensitive setting, and onValueAttached
        // reads it back from the same setting.
        r.setCaseInsensitive(this.negated);
    }

    @Override
    public final NodeType getValueSource() {
        return NodeType.FUNCTION;
    }

    @Override
    public final void onValueAttached(ExpressionNode g) {
        if (g == null || g.getType() != NodeType.FUNCTION) {
            return;
        }
        FunctionExpression r = (FunctionExpression) g;
        this.value = r.getId();
        this.operator = r.getOp();
        this.valueType = r.getParamType();
        this.text = r.getValue();
        this.items = r.getArgumentList();
        this.negated = r.isCaseInsensitive();
        editor.setItems(this.items);
    }

    @Override
    public final ArrayList<LabelItem> createOptions() {
        // Builds the options from the host's pending tasks; this runs on the first loadOptions
        // call.
        return FlowUtils.collectNamedItems(this.host.getPendingTasks());
    }

    @Override
    public final int getSelectedIndex(){
        return 2131952169;
    }

    @Override
    public final boolean canSelectDefault() {
        final UserSessionApi k = this.host;
        // True when there is no host or findCookie finds nothing for value; isValueReady then
        // shows the error dialog.
        return ((k == null) ? null : k.findCookie(value)) == null;
    }
}
