package app.render.convert;

import app.data2.ActionSetting;
import app.model5.Action;
import app.model5.OffsetAction;
import app.query.builder.ConfigLoader;
import app.settings.model.AppInfoHolder;
import app.settings.model.UserIdSetting;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * Kind 0: type 101, a click on an image that is found. Kind 1: type 601, start an app. Kind 2:
 * types 700 and 701, steps that call their global with no arguments. Kind 3: type 900000, the
 * stop of the run. Kind 4: type 10000, a call of a function by its id.
 */
public final class MiscConverter extends ElementConverter {
    public final int kind;

    public MiscConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        switch (kind) {
            case 0:
                return emitOffsetClick(config, sink, (OffsetAction) action);
            case 1: {
                ActionSetting app = ((AppInfoHolder) action).getAppInfo();
                if (app.getAction() == null) {
                    return ConvertResult.none();
                }
                ListBuilder call = ExpressionBuilder.fromText(config.iconState.appName).openList(3);
                call.addString(app.getAction());
                call.addNumber(app.getMode());
                call.addString(app.getParameter() == null ? "" : app.getParameter());
                return emit(sink, call.build());
            }
            case 2: {
                ExpressionBuilder builder = ExpressionBuilder.fromText(config.iconState.codeName);
                builder.appendText(action.defaultActionType() == 700
                        ? config.footerState.stopName : config.footerState.restartName);
                return emit(sink, builder.openList(0).build());
            }
            case 3: {
                ExpressionBuilder builder = ExpressionBuilder.fromText(config.iconState.codeName);
                builder.appendText(config.footerState.endName);
                return emit(sink, builder.openList(0).build());
            }
            case 4: {
                // A call names its function through the names the registry gave the functions.
                String function = (String) config.executor.styles.get(((UserIdSetting) action).getUserId());
                if (function == null) {
                    return ConvertResult.none();
                }
                return emit(sink, ExpressionBuilder.fromText(function).openList(0).build());
            }
            default:
                return ConvertResult.none();
        }
    }
}
