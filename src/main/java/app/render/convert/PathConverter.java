package app.render.convert;

import app.model5.Action;
import app.parse.core.Node3;
import app.query.builder.ConfigLoader;
import app.settings.model.ClickPolicyHolder;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * The step of type 100: a click at one point, a call of the tap global with the point's position.
 */
public final class PathConverter extends ElementConverter {
    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        ClickPolicyHolder click = (ClickPolicyHolder) action;
        // A point not placed yet gives no position, and the step converts to nothing.
        Node3 position = ExpressionFactory.buildPosition(config, click.getTarget());
        if (position == null) {
            return ConvertResult.none();
        }
        ListBuilder call = ExpressionBuilder.fromText(config.iconState.tapName).openList(2);
        call.items.add(position);
        call.addNumber(click.getClock().getAmount());
        return emit(sink, call.build());
    }
}
