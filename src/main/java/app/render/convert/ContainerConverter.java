package app.render.convert;

import app.model5.Action;
import app.model5.ActionList;
import app.parse.core.Node;
import app.query.builder.ConfigLoader;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import imagefilter2.ResultSink;
import result.ConvertResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of actions into a named function: prepare opens it under its tag and scope,
 * finish converts the children into its body, and the end tag closes it.
 */
public abstract class ContainerConverter extends ElementConverter {
    /** The global the function is registered with. */
    public abstract String getTag(ConfigLoader state);

    /** The name the list's function is declared under, or null when the list has none. */
    public abstract String lookupName(ConfigLoader state, ActionList list);

    public abstract int getScope();

    /** The member that closes the function's registration. */
    public abstract String getEndTag(ConfigLoader state);

    /** Opens the function: a call of the tag with the scope as its argument. */
    public void prepare(ConfigLoader state, ResultSink sink, ActionList list) {
        ListBuilder open = ExpressionBuilder.fromText(getTag(state)).openList(1);
        open.addNumber(getScope());
        sink.add(new Node.Grouping(open.build()));
    }

    /** Converts the list's children into the function's body. */
    public void finish(ConfigLoader state, ResultSink sink, ActionList list) {
        for (Action action : list.getItems()) {
            state.getBehavior(action.defaultActionType()).convert(state, sink, action);
        }
    }

    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        ActionList list = (ActionList) action;
        String name = lookupName(config, list);
        if (name == null) {
            return ConvertResult.none();
        }
        ResultSink body = new ResultSink();
        prepare(config, body, list);
        finish(config, body, list);
        ExpressionBuilder close = ExpressionBuilder.fromText(getTag(config));
        close.appendText(getEndTag(config));
        body.add(new Node.Grouping(close.openList(0).build()));
        List<Node> statements = new ArrayList<>(body.items);
        sink.add(ExpressionFactory.buildMethod(name, new ArrayList<>(), statements));
        return ConvertResult.done();
    }
}
