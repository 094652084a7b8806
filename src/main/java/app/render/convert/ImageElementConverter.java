package app.render.convert;

import app.model5.Action;
import app.model5.ValueAction;
import app.parse.core.Node3;
import app.query.builder.ConfigLoader;
import app.style.ResourceRegistry;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * Types 800 to 802: declares a true/false, number or text variable with its start value, under
 * the name the registry gives it.
 */
public final class ImageElementConverter extends ElementConverter {
    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        ValueAction variable = (ValueAction) action;
        // A variable of a list is named among the list's variables, any other among the macro's.
        ResourceRegistry.NamedIndex index = config.executor.resolve(config, variable.getId(), true);
        if (index == null) {
            return ConvertResult.none();
        }
        String name = index.name;
        String start = variable.getVarKind();
        Node3 value;
        switch (action.defaultActionType()) {
            case 800:
                value = ExpressionFactory.buildBoolean(Boolean.parseBoolean(start));
                break;
            case 801:
                value = ExpressionFactory.buildNumber(Double.parseDouble(start));
                break;
            default:
                value = ExpressionFactory.buildString(start);
                break;
        }
        sink.add(ExpressionFactory.buildProperty(value, name));
        return ConvertResult.done();
    }
}
