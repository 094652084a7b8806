package app.render.convert;

import app.model5.Action;
import app.query.builder.ConfigLoader;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * Turns one action into script nodes added to the sink; the config loader maps each action type
 * to one converter (getBehavior).
 */
public abstract class ElementConverter {
    public abstract ConvertResult convert(ConfigLoader config, ResultSink sink, Action action);

    /** Adds a call as a statement of its own. */
    static ConvertResult emit(ResultSink sink, app.parse.core.Node3 call) {
        if (call == null) {
            return ConvertResult.none();
        }
        sink.add(new app.parse.core.Node.Grouping(call));
        return ConvertResult.done();
    }

    /**
     * A step that clicks where its condition finds a place: the condition's predicate is
     * assigned to the root name, and the click at the offset runs when it holds.
     */
    static ConvertResult emitOffsetClick(ConfigLoader config, ResultSink sink, app.model5.OffsetAction action) {
        app.model5.Condition condition = action.getResultCondition();
        app.query.builder.SortableEntry entry =
                config.getState(condition.defaultConditionType()).toPredicate(config, condition);
        if (entry == null) {
            return ConvertResult.none();
        }
        ExpressionFactory.sendRequest(config, sink, entry.payload, action);
        return ConvertResult.done();
    }
}
